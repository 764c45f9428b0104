/*
 * Stand-in for AndEngine's TextureRegion, which no registry serves: a place
 * and size on a texture.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {

	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	/**
	 * The texture is not kept, unlike AndEngine's region, which holds it.
	 */
	public TextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
