/*
 * Drives the TwoPlayer activity under Robolectric the way a user would, then checks its row texts,
 * public fields and the results of checkPoints and checkRoyalties. A fresh activity is launched
 * before each test from the manifest's launcher intent. The helpers chain together: open clicks a
 * field and passes the newest dialog to latest, which checks its title and items; tap clicks one
 * list row; press clicks a dialog button and idles the main looper. Scoring tests skip the dialogs
 * and use board, which writes the activity's row fields directly.
 */
package com.alrinia.ofcchinesepokercalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {
	/**
	 * The six row views in board order: front, middle, then back, each for player 1 and then
	 * player 2. The tests use them to check the reset "Choose..." text.
	 */
	private static final int[] FIELDS = { R.id.pl1front, R.id.pl2front, R.id.pl1middle,
			R.id.pl2middle, R.id.pl1bac, R.id.pl2back };

	private TwoPlayer activity;

	/** Starts TwoPlayer from the launcher intent that the manifest declares, as Android does. */
	@Before
	public void launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alrinia.ofcchinesepokercalculator");
		// Fails early if the manifest launches some other activity, so every test below really
		// starts from the app's entry point.
		assertEquals(TwoPlayer.class.getName(), launcher.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and becoming visible, so its
		// views and menu exist before any test runs.
		activity = Robolectric.buildActivity(TwoPlayer.class, launcher).setup().get();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startsFullScreenWithActionBarBoardButtonsAndAd() {
		// FLAG_FULLSCREEN is one bit of the window flags, so the masked value is nonzero only when
		// that bit is set.
		assertNotEquals(0, activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(activity.getSupportActionBar().isShowing());
		for (int id : FIELDS)
			assertEquals("Choose...", text(id));
		assertEquals("Clear", ((Button) activity.findViewById(R.id.buttonclear1)).getText().toString());
		assertEquals("Calculate", ((Button) activity.findViewById(R.id.btncalc1)).getText().toString());
		AdView ad = (AdView) activity.findViewById(R.id.adView);
		assertEquals(AdSize.BANNER, ad.getAdSize());
	}

	@Test
	public void frontDialogOpensPairOrTripsListOrShowsPlainEntry() {
		// Front item 0 opens the pair list, where index 3 shows "Pair of J". Front item 1 opens
		// the trips list, where index 2 shows "Trips of Q". Item 12 opens no second list.
		chooseFront(R.id.pl1front, "Player 1: FRONT", 0, R.array.frontpair, 3);
		assertEquals("Pair of J", text(R.id.pl1front));
		chooseFront(R.id.pl2front, "Player 2: FRONT", 1, R.array.fronttok, 2);
		assertEquals("Trips of Q", text(R.id.pl2front));
		choose(R.id.pl1front, 12);
		assertEquals("4 high", text(R.id.pl1front));

		// OK without a tap takes the checked item 0, the pair list's included.
		press(open(R.id.pl1front, "Player 1: FRONT", R.array.handsfront),
				AlertDialog.BUTTON_POSITIVE);
		// The pair list also starts with item 0 checked, so a bare OK picks Pair of A. That is the
		// top front pair, and checkRoyalties gives player 1 nine points for it.
		press(latest("Player 1: FRONT", R.array.frontpair), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Pair of A", text(R.id.pl1front));
		assertEquals(9, activity.checkRoyalties()[0]);

		// Cancel must undo even a tapped choice: the text goes back to "Choose..." and the front
		// index and both refinements go back to 0.
		AlertDialog dialog = open(R.id.pl2front, "Player 2: FRONT", R.array.handsfront);
		tap(dialog, 2);
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Choose...", text(R.id.pl2front));
		assertArrayEquals(new int[3],
				new int[] { activity.pl2front, activity.pl2frontpair, activity.pl2fronttrips });
	}

	@Test
	public void middleAndBackDialogsShowPickAndCancelResetsRow() {
		int[] ids = { R.id.pl1middle, R.id.pl2middle, R.id.pl1bac, R.id.pl2back };
		String[] titles = { "Player 1: MIDDLE", "Player 2: MIDDLE", "Player 1: BACK",
				"Player 2: BACK" };
		for (int i = 0; i < ids.length; i++) {
			AlertDialog dialog = open(ids[i], titles[i], R.array.hands);
			// Item 5 of the hands array is "Flush". The row field stores that index, which rows()
			// shows as 5.
			tap(dialog, 5);
			press(dialog, AlertDialog.BUTTON_POSITIVE);
			assertEquals("Flush", text(ids[i]));
		}
		assertArrayEquals(new int[] { 5, 5, 5, 5 }, rows());
		for (int i = 0; i < ids.length; i++) {
			press(open(ids[i], titles[i], R.array.hands), AlertDialog.BUTTON_NEGATIVE);
			assertEquals("Choose...", text(ids[i]));
		}
		assertArrayEquals(new int[4], rows());
	}

	@Test
	public void clearResetsEveryField() {
		choose(R.id.pl1front, 4);
		choose(R.id.pl2back, 6);
		activity.findViewById(R.id.buttonclear1).performClick();
		for (int id : FIELDS)
			assertEquals("Choose...", text(id));
		// After Clear, both players' points must be 0.
		assertArrayEquals(new int[] { 0, 0 }, activity.checkPoints());
	}

	@Test
	public void calculateShowsPointsRoyaltiesTotalsWinnerAndDifference() {
		// Player 1 has Pair of A, Flush and Flush. Player 2 has 4 high, index 4 and Full house.
		// Royalties are 9+8+4=21 against 0+4+6=10. Player 1 wins front and middle and loses back,
		// so the 2-1 majority scores 1. That gives 22 against 10, a difference of 12.
		chooseFront(R.id.pl1front, "Player 1: FRONT", 0, R.array.frontpair, 0);
		choose(R.id.pl1middle, 5);
		choose(R.id.pl1bac, 5);
		choose(R.id.pl2front, 12);
		choose(R.id.pl2middle, 4);
		choose(R.id.pl2back, 6);

		activity.findViewById(R.id.btncalc1).performClick();
		ShadowAlertDialog points = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Points", points.getTitle().toString());
		String message = "Player 1:\n1 points for the game\n21 points royalties.\nTotal: 22"
				+ "\n\nPlayer 2:\n0 points for the game\n10 points royalties.\nTotal: 10"
				+ "\n\nWinner: Player 1\n\nPoints difference: 12";
		assertEquals(message, points.getMessage().toString());

		// Cancel only closes the result; the board stays as entered.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Full house", text(R.id.pl2back));
		// Calculating again on the unchanged board must give exactly the same message, so showing
		// the result changes no state.
		activity.findViewById(R.id.btncalc1).performClick();
		assertEquals(message,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void rowMajorityScoresOneForPlayerTwoToo() {
		// The board of the Calculate test mirrored: player 2 wins front and middle, loses back.
		board(12, 0, 4, 6, 0, 0, 5, 5);
		assertArrayEquals(new int[] { 0, 1 }, activity.checkPoints());
	}

	@Test
	public void winningAllThreeRowsScoresSix() {
		// Trips of A beat Pair of A in front, 6 beats 5 in middle and 7 beats 6 in back, so player
		// 1 takes all three rows and scores 6. The second board swaps this, with player 2's lowest
		// trips beating a high card in front.
		board(1, 0, 6, 7, 0, 0, 5, 6);
		assertArrayEquals(new int[] { 6, 0 }, activity.checkPoints());
		board(2, 0, 1, 2, 1, 12, 2, 3);
		assertArrayEquals(new int[] { 0, 6 }, activity.checkPoints());
	}

	@Test
	public void tieScoresNothingAndNamesNoWinner() {
		// Player 1 wins front, player 2 wins middle and back is equal, so 1-1 scores nothing. The
		// second board has both players identical.
		board(0, 0, 5, 3, 2, 0, 6, 3);
		assertArrayEquals(new int[] { 0, 0 }, activity.checkPoints());
		board(3, 0, 5, 6, 3, 0, 5, 6);
		assertArrayEquals(new int[] { 0, 0 }, activity.checkPoints());
		activity.findViewById(R.id.btncalc1).performClick();
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.endsWith("Winner: no winner\n\nPoints difference: 0"));
	}

	@Test
	public void frontTripsBeatAnyPairAndPairsAnyHighCard() {
		// The lowest trips against the highest pair, middle and back tied: a 1-0 majority.
		board(1, 12, 0, 0, 0, 0, 0, 0);
		assertArrayEquals(new int[] { 1, 0 }, activity.checkPoints());
		board(0, 0, 0, 0, 1, 12, 0, 0);
		assertArrayEquals(new int[] { 0, 1 }, activity.checkPoints());
		// The lowest pair against A high.
		board(0, 12, 0, 0, 2, 0, 0, 0);
		assertArrayEquals(new int[] { 1, 0 }, activity.checkPoints());
	}

	@Test
	public void royaltiesFollowEachRowsTable() {
		// The royalty for a middle index is twice the back royalty for the same index. Index 4 is
		// the first hand that earns anything.
		int[] back = { 0, 0, 0, 0, 2, 4, 6, 8, 10, 20 };
		int[] middle = { 0, 0, 0, 0, 4, 8, 12, 16, 20, 40 };
		for (int i = 0; i < back.length; i++) {
			// Front index 2 with refinement 0 earns no royalty, so each check isolates a single
			// row's table.
			board(2, 0, 0, i, 2, 0, 0, i);
			assertArrayEquals(new int[] { back[i], back[i] }, activity.checkRoyalties());
			board(2, 0, i, 0, 2, 0, i, 0);
			assertArrayEquals(new int[] { middle[i], middle[i] }, activity.checkRoyalties());
		}
		// Pair royalties fall from 9 at refinement 0 to 1 at refinement 8 and are 0 after that.
		// Trips pay 22 minus the refinement, from 22 down to 10.
		int[] pair = { 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 0, 0, 0 };
		for (int i = 0; i < pair.length; i++) {
			board(0, i, 0, 0, 0, i, 0, 0);
			assertArrayEquals(new int[] { pair[i], pair[i] }, activity.checkRoyalties());
			board(1, i, 0, 0, 1, i, 0, 0);
			assertArrayEquals(new int[] { 22 - i, 22 - i }, activity.checkRoyalties());
		}
	}

	@Test
	public void settingsMenuItemIsCreatedAndConsumed() {
		// The support action bar is a Toolbar under appcompat's action_bar id, so its menu can be
		// read directly.
		Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
		Menu menu = bar.getMenu();
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		// A true result means the settings item was handled by the activity's menu code.
		assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
	}

	/**
	 * Sets each player's front (index, and its pair or trips refinement), middle and back, as the
	 * dialogs would.
	 */
	private void board(int front1, int refine1, int middle1, int back1, int front2, int refine2,
			int middle2, int back2) {
		activity.pl1front = front1;
		// The same refinement goes into both the pair and trips fields, so the value counts
		// whichever front index is set.
		activity.pl1frontpair = refine1;
		activity.pl1fronttrips = refine1;
		activity.pl1middle = middle1;
		activity.pl1back = back1;
		activity.pl2front = front2;
		activity.pl2frontpair = refine2;
		activity.pl2fronttrips = refine2;
		activity.pl2middle = middle2;
		activity.pl2back = back2;
	}

	/**
	 * Returns the values in the same order as the ids array of the middle and back test.
	 */
	private int[] rows() {
		return new int[] { activity.pl1middle, activity.pl2middle, activity.pl1back,
				activity.pl2back };
	}

	/** Picks item {@code which} of a field's first dialog and confirms it. */
	private void choose(int field, int which) {
		activity.findViewById(field).performClick();
		// Unlike open, this skips the title and item checks and just takes whatever dialog the
		// click showed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		tap(dialog, which);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	/** Picks item {@code first} of a front dialog, then item {@code second} of the list it opens. */
	private void chooseFront(int field, String title, int first, int followUp, int second) {
		AlertDialog dialog = open(field, title, R.array.handsfront);
		tap(dialog, first);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// The front OK has opened a second dialog, and it must now be the latest one, with the
		// same title.
		dialog = latest(title, followUp);
		tap(dialog, second);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	private AlertDialog open(int field, String title, int items) {
		activity.findViewById(field).performClick();
		return latest(title, items);
	}

	/** The dialog on screen, checked to have the given title and to list the given array. */
	private AlertDialog latest(String title, int items) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		ListView list = dialog.getListView();
		// Each shown row is compared by its text with the resource array, so the item order counts
		// as well as the items.
		String[] expected = activity.getResources().getStringArray(items);
		String[] shown = new String[list.getCount()];
		for (int i = 0; i < shown.length; i++)
			shown[i] = list.getItemAtPosition(i).toString();
		assertArrayEquals(expected, shown);
		return dialog;
	}

	private static void tap(AlertDialog dialog, int which) {
		ListView list = dialog.getListView();
		// The row's own view is passed with position and id both set to which, as a real tap on
		// that row would do. This lets the single-choice list mark that row as checked.
		list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs any work the click posted to the main looper, so the next dialog or field text is
		// up to date when the test reads it.
		ShadowLooper.idleMainLooper();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
