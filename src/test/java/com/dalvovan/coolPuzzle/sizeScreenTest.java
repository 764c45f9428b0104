/*
 * Follows the new-game path: each size button opens the picture list with sizes 3 to 5, and a
 * click on a picture there starts the puzzle with that picture and size.
 */
package com.dalvovan.coolPuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class sizeScreenTest {

	@Test
	public void choosingSizeAndPictureStartsThatPuzzle() {
		sizeScreen screen = Robolectric.buildActivity(sizeScreen.class).setup().get();
		int[][] buttons = {{R.id.size1, 3}, {R.id.size2, 4}, {R.id.size3, 5}};
		Intent chosen = null;
		for (int[] b : buttons) {
			screen.findViewById(b[0]).performClick();
			// Taking each launch in turn checks the buttons one by one.
			chosen = shadowOf(screen).getNextStartedActivity();
			assertEquals(imageSelector.class.getName(), chosen.getComponent().getClassName());
			assertEquals(b[1], chosen.getIntExtra("size", 0));
		}

		// Built from the last launch, size 5, so the puzzle must start at size 5 with picture 7.
		imageSelector selector = Robolectric.buildActivity(imageSelector.class, chosen).setup().get();
		GridView grid = (GridView) selector.findViewById(R.id.gridview);
		grid.performItemClick(grid.getChildAt(7), 7, grid.getItemIdAtPosition(7));
		Intent game = shadowOf(selector).getNextStartedActivity();
		assertEquals(mainScreen.class.getName(), game.getComponent().getClassName());
		assertEquals(7, game.getIntExtra("level", -1));
		assertEquals(5, game.getIntExtra("size", 0));
	}
}
