/*
 * Stand-in for AndEngine's Debug, which no registry serves: it writes to the log.
 */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {

	public static void i(final String pMessage) {
		Log.i("AndEngine", pMessage);
	}
}
