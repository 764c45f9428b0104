/*
 * Checks the start screen's two buttons: one opens the size choice for a new game, the other the
 * size choice for best times.
 */
package com.dalvovan.coolPuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class startScreenTest {

	@Test
	public void buttonsStartSizeChoices() {
		startScreen activity = Robolectric.buildActivity(startScreen.class).setup().get();

		activity.findViewById(R.id.Start_new_game).performClick();
		// Each getNextStartedActivity call takes the launch made by the click before it.
		assertEquals(sizeScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.high).performClick();
		assertEquals(size2Screen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
