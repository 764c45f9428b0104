/*
 * Stand-in for AndEngine's TextureOptions, which no registry serves: no GL,
 * so it only names the filtering.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
}
