/*
 * Stand-in for AndEngine's Texture, which no registry serves: no GL and
 * no pixels; the regions cut from it carry the sizes.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
