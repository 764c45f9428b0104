/*
 * Stand-in for AndEngine's Scene, which no registry serves: nothing is drawn.
 * An ACTION_DOWN goes to the topmost registered sprite (highest z index) that
 * holds the point; with binding on, the MOVE and UP that follow go to the
 * sprite that took that DOWN.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Comparator;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {

	private final ArrayList<Sprite> mChildren = new ArrayList<Sprite>();
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mTouchAreaBindingEnabled;
	private Sprite mBoundTouchArea;

	public Scene(final int pLayerCount) {
	}

	public void attachChild(final Sprite pSprite) {
		this.mChildren.add(pSprite);
	}

	public void registerTouchArea(final Sprite pSprite) {
		this.mTouchAreas.add(pSprite);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void sortChildren() {
		this.mChildren.sort(Comparator.comparingInt(Sprite::getZIndex));
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		if(action == TouchEvent.ACTION_DOWN) {
			this.mBoundTouchArea = null;
		}
		Sprite area = this.mBoundTouchArea;
		if(area == null) {
			for(final Sprite sprite : this.mTouchAreas) {
				if(sprite.contains(x, y) && (area == null || sprite.getZIndex() > area.getZIndex())) {
					area = sprite;
				}
			}
		}
		if(action == TouchEvent.ACTION_UP) {
			this.mBoundTouchArea = null;
		}
		if(area == null) {
			return false;
		}
		final boolean handled = area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY());
		if(action == TouchEvent.ACTION_DOWN && handled && this.mTouchAreaBindingEnabled) {
			this.mBoundTouchArea = area;
		}
		return handled;
	}
}
