/*
 * Stand-in for AndEngine's EaseLinear, which no registry serves: moves are
 * not animated here, so it only names the easing.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseLinear {

	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}
}
