package com.dalvovan.coolPuzzle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as its launcher would, and prints the texts on its first screen.
 * Run by the README's start command; its name keeps it out of a plain "mvn test".
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The intent comes from the manifest's launcher entry; a manifest with none gives null
		// here and the next line throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println(app.getString(R.string.app_name) + " started: " + launcher.getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Prints depth first, so the texts come out in the order the views are laid in the tree.
	 */
	private void print(View v) {
		if (v instanceof TextView) System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
	}
}
