/*
 * Stand-in for AndEngine's RenderSurfaceView, which no registry serves: a
 * plain View that can stand in XML; nothing is rendered on it.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
