/*
 * Stand-in for AdWhirl's AdWhirlTargeting, which no registry serves: it keeps
 * the test-mode flag; no ad is requested.
 */
package com.adwhirl;

public class AdWhirlTargeting {

	private static boolean testMode;

	public static void setTestMode(boolean testMode) {
		AdWhirlTargeting.testMode = testMode;
	}
}
