/*
 * Stand-in for AndEngine's RatioResolutionPolicy, which no registry serves:
 * it keeps the ratio; nothing is drawn, so nothing is scaled by it.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
