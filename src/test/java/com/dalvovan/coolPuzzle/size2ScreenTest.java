/*
 * Checks that the best-times screen's size buttons open the picture list for sizes 3, 4 and 5. It
 * also checks that each item shows its picture's number counted from 1 and that size's stored time
 * as mm:ss, or --:-- when none is stored.
 */
package com.dalvovan.coolPuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class size2ScreenTest {

	@Test
	public void bestTimesShowTheStoredTimeOfEachSize() {
		size2Screen screen = Robolectric.buildActivity(size2Screen.class).setup().get();
		int[][] buttons = {{R.id.size1, 3}, {R.id.size2, 4}, {R.id.size3, 5}};
		for (int[] b : buttons) {
			screen.findViewById(b[0]).performClick();
			Intent chosen = shadowOf(screen).getNextStartedActivity();
			assertEquals(imageSelector2.class.getName(), chosen.getComponent().getClassName());
			assertEquals(b[1], chosen.getIntExtra("size", 0));
		}

		Highscore highscore = new Highscore(RuntimeEnvironment.getApplication());
		// Stores 65 seconds for picture 2 at size 3 and 600 for picture 4 at size 4; each time is
		// shown only at its own size.
		highscore.addScore(2, 65, 3);
		highscore.addScore(4, 600, 4);

		assertEquals("3: 01:05", label(3, 2));
		assertEquals("1: --:--", label(3, 0));
		assertEquals("5: --:--", label(3, 4));
		assertEquals("5: 10:00", label(4, 4));
		assertEquals("3: --:--", label(4, 2));
	}

	private String label(int size, int picture) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), imageSelector2.class).putExtra("size", size);
		imageSelector2 times = Robolectric.buildActivity(imageSelector2.class, i).setup().get();
		GridView grid = (GridView) times.findViewById(R.id.gridview);
		// Equal asset reference counts before and after one item is built, with no view to reuse,
		// show its picture stream was closed.
		int open = ReflectionHelpers.getField(times.getAssets(), "mNumRefs");
		LinearLayout item = (LinearLayout) grid.getAdapter().getView(picture, null, grid);
		assertEquals("picture streams left open", open, (int) ReflectionHelpers.getField(times.getAssets(), "mNumRefs"));
		// The item's second child holds the label.
		return ((TextView) item.getChildAt(1)).getText().toString();
	}
}
