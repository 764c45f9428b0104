/*
 * Stand-in for AndEngine's TextureManager, which no registry serves: no GL,
 * it only keeps the textures that were loaded.
 */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;

public class TextureManager {

	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public void loadTextures(final Texture ... pTextures) {
		Collections.addAll(this.mTexturesLoaded, pTextures);
	}
}
