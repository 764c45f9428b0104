/*
 * Stand-in for AndEngine's RatioResolutionPolicy, which no registry serves:
 * nothing is drawn, so nothing is scaled by it.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
