/*
 * Stand-in for AndEngine's MoveModifier, which no registry serves: there is
 * no animation loop, so the sprite stands at the end point at once.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class MoveModifier {

	private final float mToX;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final EaseLinear pEaseFunction) {
		this.mToX = pToX;
		this.mToY = pToY;
	}

	public void onUpdate(final Sprite pSprite) {
		pSprite.setPosition(this.mToX, this.mToY);
	}
}
