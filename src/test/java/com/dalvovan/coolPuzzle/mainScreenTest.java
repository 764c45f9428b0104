/*
 * Plays the puzzle screen on Robolectric under a simulated clock. open() builds the screen for a
 * picture and grid size, touch() and drag() send touches at cell centres through the surface view,
 * and wait() moves the main looper's clock on, which the chronometer reads. shuffled() reads where
 * each piece lies so that solve() can drag every piece home and bring up the winner dialog. Every
 * helper reads the screen that open() built, so open() comes first.
 */
package com.dalvovan.coolPuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class mainScreenTest {

	private ActivityController<mainScreen> controller;
	private mainScreen game;

	private void open(int level, int size) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), mainScreen.class);
		i.putExtra("level", level);
		i.putExtra("size", size);
		// Unpaused while the screen is built, so the frames posted during setup run at once and
		// the surface view gets the size that touch() scales by.
		ShadowChoreographer.setPaused(false);
		controller = Robolectric.buildActivity(mainScreen.class, i).setup();
		game = controller.get();
		game.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		wait(1); // the window shows on the next frame
		ShadowChoreographer.setPaused(true); // from now on a frame waits for the clock and costs no time
	}

	private void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** A touch on the surface view at the centre of a cell, camera coordinates scaled to the view. */
	private void touch(int action, int cell) {
		View view = game.findViewById(R.id.xml_rendersurfaceview);
		Display d = game.getWindowManager().getDefaultDisplay();
		// Half of posX[1] and of posY[game.size] is added as the offset to the cell's centre, and
		// the sum is scaled from display size to view size: a centre at 150 on a 480-wide display
		// with a 240-wide view gives x = 75.
		float x = (game.posX[cell] + game.posX[1] / 2) * view.getWidth() / d.getWidth();
		float y = (game.posY[cell] + game.posY[game.size] / 2) * view.getHeight() / d.getHeight();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void drag(int from, int to) {
		touch(MotionEvent.ACTION_DOWN, from);
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
	}

	/** Which piece the first touch puts in each cell. */
	private int[] shuffled() {
		// Positions are compared exactly as floats; a cell that no piece's xx/yy matches keeps
		// piece 0.
		int n = game.size * game.size;
		int[] piece = new int[n];
		for (int i = 0; i < n; i++)
			for (int c = 0; c < n; c++)
				if (game.xx[i] == game.posX[c] && game.yy[i] == game.posY[c]) piece[c] = i;
		return piece;
	}

	/** Drags every piece home, one swap at a time. */
	private void solve(int[] piece) {
		// Cells before c are already home, so piece c lies at a later cell, and the scan stops in
		// range as long as each index appears once. Each drag is booked as a swap: {2, 0, 1}
		// becomes {0, 2, 1} after drag(1, 0), then {0, 1, 2} after drag(2, 1).
		for (int c = 0; c < piece.length; c++) {
			if (piece[c] == c) continue;
			int from = c;
			while (piece[from] != c) from++;
			drag(from, c);
			piece[from] = piece[c];
			piece[c] = c;
		}
	}

	private String winnerText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Winner!", shadowOf(dialog).getTitle().toString());
		return ((TextView) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).getText().toString();
	}

	private void started(int level) {
		// getNextStartedActivity takes each launch off the queue in turn; the defaults -1 and 0
		// make a missing extra fail.
		Intent i = shadowOf(game).getNextStartedActivity();
		assertEquals(mainScreen.class.getName(), i.getComponent().getClassName());
		assertEquals(level, i.getIntExtra("level", -1));
		assertEquals(game.size, i.getIntExtra("size", 0));
	}

	@Test
	public void playingThePuzzleWholeStoresTheTime() {
		open(29, 3);
		assertEquals("Touch to start", ShadowToast.getTextOfLatestToast());
		int[] piece = shuffled();
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(MotionEvent.ACTION_UP, 0);
		wait(65);
		// Touches take no clock time, so the 65 seconds waited show as 01:05, and that is also the
		// time stored.
		assertEquals("01:05", ((Chronometer) game.findViewById(R.id.chronometer)).getText().toString());
		solve(piece);

		assertTrue(winnerText(), winnerText().contains("new record! Your time is 01:05."));
		assertEquals(65, new Highscore(game).getScore(29, 3));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// wait(1) runs what the click left on the main looper; the positive button relaunches
		// picture 29 and the negative one picture 0.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		wait(1);
		started(29);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		wait(1);
		started(0);
	}

	@Test
	public void previousAndNextWrapAroundThePictures() {
		open(0, 4);
		assertEquals("1", ((TextView) game.findViewById(R.id.levels)).getText().toString());
		// Previous from picture 0 wraps to 29 and next from 29 wraps to 0; each finishes this
		// screen.
		game.findViewById(R.id.previousButton).performClick();
		started(29);
		assertTrue(game.isFinishing());

		open(29, 4);
		game.findViewById(R.id.nextButton).performClick();
		started(0);
		assertTrue(game.isFinishing());
	}

	@Test
	public void threePeeksOnceTheGameHasStarted() throws Exception {
		open(3, 3);
		ImageView peek = (ImageView) game.findViewById(R.id.peek);
		peek.performClick();
		// No touch yet, so the game hasn't started and a peek shows nothing.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		touch(MotionEvent.ACTION_DOWN, 4);
		// Each peek lowers the count in the title and on the peek icon, from 2 down to 0.
		for (int n = 2; n >= 0; n--) {
			peek.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Remaining peeks: " + n, shadowOf(dialog).getTitle().toString());
			int icon = game.getResources().getIdentifier("drawable/peek" + n, null, game.getPackageName());
			assertEquals(icon, shadowOf(peek.getDrawable()).getCreatedFromResId());
			dialog.dismiss();
		}
		// Clears the latest dialog, so null after the fourth click shows that no dialog came.
		ShadowAlertDialog.reset();
		peek.performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The asset manager's reference count, read by reflection, stays raised while a stream is
		// open; equal counts around the call show it was closed.
		int open = ReflectionHelpers.getField(game.getAssets(), "mNumRefs");
		game.getBitmapFromAsset("gfx/h3.jpg"); // the picture that a peek shows
		assertEquals("picture stream left open", open, (int) ReflectionHelpers.getField(game.getAssets(), "mNumRefs"));
	}

	@Test
	public void leavingTheScreenPausesTheClock() {
		open(0, 5);
		// Ten seconds run, the twenty between pause and resume don't count, and five more run:
		// 00:15.
		touch(MotionEvent.ACTION_DOWN, 0);
		wait(10);
		controller.pause();
		wait(20);
		controller.resume();
		wait(5);
		assertEquals("00:15", ((Chronometer) game.findViewById(R.id.chronometer)).getText().toString());
	}

	@Test
	public void backClosesTheGame() {
		open(0, 3);
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(game.isFinishing());
	}

	@Test
	public void shuffleLeavesNoPieceHome() {
		for (int size = 3; size <= 5; size++) {
			open(0, size);
			int[] piece = shuffled();
			for (int c = 0; c < piece.length; c++)
				assertTrue("size " + size + " cell " + c, piece[c] != c);
		}
	}

	@Test
	public void pieceDroppedOnItsOwnCellChangesNothing() {
		open(5, 4);
		int[] piece = shuffled();
		// drag(6, 6) drops piece 6 where it was picked up; solve() uses the unchanged table, so
		// the winner dialog comes only if that drop moved nothing.
		touch(MotionEvent.ACTION_DOWN, 0);
		drag(6, 6);
		solve(piece);
		winnerText();
	}

	@Test
	public void slowerTimeKeepsTheStoredOne() {
		// Stores 30 seconds for picture 8 at size 5; the 65-second solve is slower, so 30 stays
		// and no record is announced.
		new Highscore(RuntimeEnvironment.getApplication()).addScore(8, 30, 5);
		open(8, 5);
		int[] piece = shuffled();
		touch(MotionEvent.ACTION_DOWN, 0);
		wait(65);
		solve(piece);
		assertTrue(winnerText(), winnerText().startsWith("Congratulations! Your time is 01:05."));
		assertEquals(30, new Highscore(game).getScore(8, 5));
	}
}
