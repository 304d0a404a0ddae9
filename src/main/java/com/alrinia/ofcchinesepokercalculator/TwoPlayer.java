/*
 * Scores a two-player game. Each player picks a front, middle and back entry from list dialogs;
 * the picks are kept as list indexes in activity fields, and the calculate button turns them into
 * row points plus royalties. Tapping a row label opens a single-choice dialog whose listeners
 * write both the label and the index. Front entries 0 and 1 open a second list, whose index is
 * kept in its own field. checkPoints compares the rows, checkRoyalties maps each index through
 * fixed tables, and the calculate handler adds the two results, picks the higher total and shows a
 * summary. Clearing or cancelling sets the fields back to 0, which the scoring reads as index 0 of
 * the matching list.
 */
package com.alrinia.ofcchinesepokercalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * All selection state lives in plain int fields. Dialog listeners write them, and they are read
 * only when the calculate button is tapped.
 */
public class TwoPlayer extends ActionBarActivity {
	Button btnclear, btncalc;
	/**
	 * Row labels. Each one shows the chosen list entry or the text Choose..., and clicking one
	 * opens that row's picker.
	 */
	TextView front1, front2, middle1, middle2, back1, back2;
	/**
	 * Holds the item checked in the open first front dialog: 0 when it opens, then the last item
	 * tapped. Both front1 and front2 share it, and their OK handlers read it to choose the
	 * follow-up list.
	 */
	int checkedfront;

	/**
	 * Player 1 picks as list indexes: pl1front indexes handsfront, pl1frontpair indexes frontpair
	 * and is read only while pl1front is 0, pl1fronttrips indexes fronttok and is read only while
	 * pl1front is 1, and pl1middle and pl1back index hands. Zero is also the reset value, so a
	 * fresh or cleared front scores as frontpair index 0.
	 */
	int pl1front = 0, pl1fronttrips = 0, pl1frontpair = 0, pl1middle = 0,
	pl1back = 0;
	/**
	 * Player 2 picks, with the same meanings and the same zero rule as the player 1 fields above.
	 */
	int pl2front = 0, pl2fronttrips = 0, pl2frontpair = 0, pl2middle = 0,
	pl2back = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because a window feature can't be requested once content
		// has been added. Together with the fullscreen flag it hides the title and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Each lookup below must find its view in this layout, or the listener setup further down
		// fails on a null view.
		setContentView(R.layout.activity_two_player);
		btnclear = (Button) findViewById(R.id.buttonclear1);
		btncalc = (Button) findViewById(R.id.btncalc1);
		front1 = (TextView) findViewById(R.id.pl1front);
		front2 = (TextView) findViewById(R.id.pl2front);
		middle1 = (TextView) findViewById(R.id.pl1middle);
		middle2 = (TextView) findViewById(R.id.pl2middle);
		back1 = (TextView) findViewById(R.id.pl1bac);
		back2 = (TextView) findViewById(R.id.pl2back);

		// The player 1 front picker runs in two steps. The first list picks a handsfront entry;
		// its OK either shows that entry or, for entries 0 and 1, opens a second list for the
		// exact frontpair or fronttok entry.
		front1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// checkedfront is shared with the player 2 front picker, so whatever either picker
				// last left in it must not leak into this dialog.
				checkedfront = 0;
				new AlertDialog.Builder(getActivity())
				.setTitle("Player 1: FRONT")
				.setSingleChoiceItems(R.array.handsfront, 0,
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// This fires only when an item is tapped. The preselected item 0 reports
						// nothing, so checkedfront is set to 0 when the dialog opens and OK stores it.
						checkedfront = which;
						// The index is written at once, so it changes even if the dialog is closed
						// later without OK. The Cancel handler undoes it by resetting to 0.
						pl1front = which;
					}
				})
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int id) {
						// The value is copied again because the item listener never runs when item
						// 0 is kept. The switch then routes to a follow-up list or to the plain
						// label.
						pl1front = checkedfront;
						switch (checkedfront) {
						case 0:
							// The list opens with item 0 checked; an OK without a tap keeps it.
							pl1frontpair = 0;
							// The label and sub-index are preset to item 0 before the second list
							// shows. That list also opens with item 0 checked, and its OK handler
							// stores nothing.
							front1.setText(getResources().getStringArray(R.array.frontpair)[0]);
							new AlertDialog.Builder(getActivity())
							.setTitle("Player 1: FRONT")
							.setSingleChoiceItems(
									R.array.frontpair,
									0,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Taps in the second list write the label and index
											// immediately. Its OK and Cancel do nothing, so the
											// last tapped item, or item 0, stays.
											front1.setText(getResources()
													.getStringArray(
															R.array.frontpair)[which]);
											pl1frontpair = which;
										}
									})
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
												}
											})
											.setNegativeButton(
													"Cancel",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int id) {
														}
													}).create().show();
							break;
						case 1:
							// Same two-step flow for the fronttok list, which the scoring reads
							// only while pl1front is 1. pl1frontpair keeps its old value and is
							// ignored in that case.
							pl1fronttrips = 0;
							front1.setText(getResources().getStringArray(R.array.fronttok)[0]);
							new AlertDialog.Builder(getActivity())
							.setTitle("Player 1: FRONT")
							.setSingleChoiceItems(
									R.array.fronttok,
									0,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											front1.setText(getResources()
													.getStringArray(
															R.array.fronttok)[which]);
											pl1fronttrips = which;
										}
									})
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
												}
											})
											.setNegativeButton(
													"Cancel",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int id) {
														}
													}).create().show();
							break;
						default:
							// Other entries need no second list. The two sub-indexes keep their
							// old values, but they are not read for these entries.
							front1.setText(getResources()
									.getStringArray(
											R.array.handsfront)[checkedfront]);
							break;
						}
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int id) {
						// Cancel on the first list clears the label and all three front fields,
						// undoing any index the item listener has already written.
						front1.setText("Choose...");
						pl1front = pl1fronttrips = pl1frontpair = 0;
					}
				}).create().show();
			}
		});
		// Mirror of the player 1 front picker. It writes the pl2 fields and the front2 label, and
		// it shares checkedfront with that picker.
		front2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkedfront = 0;
				new AlertDialog.Builder(getActivity())
				.setTitle("Player 2: FRONT")
				.setSingleChoiceItems(R.array.handsfront, 0,
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						checkedfront = which;
						pl2front = which;
					}
				})
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int id) {
						pl2front = checkedfront;
						switch (checkedfront) {
						case 0:
							pl2frontpair = 0;
							front2.setText(getResources().getStringArray(R.array.frontpair)[0]);
							new AlertDialog.Builder(getActivity())
							.setTitle("Player 2: FRONT")
							.setSingleChoiceItems(
									R.array.frontpair,
									0,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											front2.setText(getResources()
													.getStringArray(
															R.array.frontpair)[which]);
											pl2frontpair = which;
										}
									})
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
												}
											})
											.setNegativeButton(
													"Cancel",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int id) {
														}
													}).create().show();
							break;
						case 1:
							pl2fronttrips = 0;
							front2.setText(getResources().getStringArray(R.array.fronttok)[0]);
							new AlertDialog.Builder(getActivity())
							.setTitle("Player 2: FRONT")
							.setSingleChoiceItems(
									R.array.fronttok,
									0,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											front2.setText(getResources()
													.getStringArray(
															R.array.fronttok)[which]);
											pl2fronttrips = which;
										}
									})
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
												}
											})
											.setNegativeButton(
													"Cancel",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int id) {
														}
													}).create().show();
							break;

						default:
							front2.setText(getResources()
									.getStringArray(
											R.array.handsfront)[checkedfront]);
							break;
						}
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int id) {
						front2.setText("Choose...");
						pl2front = pl2fronttrips = pl2frontpair = 0;
					}
				}).create().show();
			}
		});

		// The middle and back pickers take one step. The list opens on item 0 whatever is stored,
		// taps apply at once, OK keeps the current value, and Cancel resets the row to Choose...
		// and 0. An OK with no tap therefore leaves the earlier pick in place rather than item 0.
		middle1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Player 1: MIDDLE")
				.setSingleChoiceItems(R.array.hands, 0,
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						middle1.setText(getResources().getStringArray(
								R.array.hands)[which]);
						pl1middle = which;
					}
				}).setPositiveButton("OK", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				})
				.setNegativeButton("Cancel", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						middle1.setText("Choose...");
						pl1middle = 0;
					}
				}).create().show();
			}
		});
		// Same as the player 1 middle picker, for middle2 and pl2middle.
		middle2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Player 2: MIDDLE")
				.setSingleChoiceItems(R.array.hands, 0,
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						middle2.setText(getResources().getStringArray(
								R.array.hands)[which]);
						pl2middle = which;
					}
				}).setPositiveButton("OK", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				})
				.setNegativeButton("Cancel", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						middle2.setText("Choose...");
						pl2middle = 0;
					}
				}).create().show();
			}
		});

		// The back pickers use the same hands list as the middle rows, so one index scale serves
		// both the row comparison and the royalty tables.
		back1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Player 1: BACK")
				.setSingleChoiceItems(R.array.hands, 0,
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						back1.setText(getResources().getStringArray(
								R.array.hands)[which]);
						pl1back = which;
					}
				}).setPositiveButton("OK", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				})
				.setNegativeButton("Cancel", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						back1.setText("Choose...");
						pl1back = 0;
					}
				}).create().show();
			}
		});

		// Same as the back1 picker, for back2 and pl2back.
		back2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Player 2: BACK")
				.setSingleChoiceItems(R.array.hands, 0,
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						back2.setText(getResources().getStringArray(
								R.array.hands)[which]);
						pl2back = which;
					}
				}).setPositiveButton("OK", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				})
				.setNegativeButton("Cancel", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						back2.setText("Choose...");
						pl2back = 0;
					}
				}).create().show();
			}
		});

		// Returns every label and pick field to the start state. checkedfront is left alone, since
		// each front dialog resets it when it opens.
		btnclear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				front1.setText("Choose...");
				front2.setText("Choose...");
				middle1.setText("Choose...");
				middle2.setText("Choose...");
				back1.setText("Choose...");
				back2.setText("Choose...");
				pl1front = pl1fronttrips = pl1frontpair = pl1middle = pl1back = 0;
				pl2front = pl2fronttrips = pl2frontpair = pl2middle = pl2back = 0;
			}
		});

		// Totals each player as row points plus royalties, then reports both totals with the
		// winner and the margin.
		btncalc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int[] points = checkPoints();
				int[] royalties = checkRoyalties();
				// Example: player 1 sweeps the rows for 6 points and has 7 royalties, while player
				// 2 has 0 points and 12 royalties. The totals are 13 and 12, so Player 1 wins by
				// 1.
				int player1 = points[0] + royalties[0];
				int player2 = points[1] + royalties[1];
				int difference;
				String winner;

				if (player1 < player2) {
					winner = "Player 2";
					difference = player2 - player1;
				} else if (player2 < player1) {
					winner = "Player 1";
					difference = player1 - player2;
				} else {
					// On equal totals the difference is player1 minus player2, which is 0.
					winner = "no winner";
					difference = player1 - player2;
				}

				// Both buttons only close the dialog; nothing from the result is stored.
				new AlertDialog.Builder(getActivity())
				.setTitle("Points")
				.setMessage(
						"Player 1:\n" + points[0]
								+ " points for the game\n" + royalties[0]
										+ " points royalties."
										+ "\nTotal: " + player1
										+ "\n\nPlayer 2:\n" + points[1]
												+ " points for the game\n"
												+ royalties[1]
														+ " points royalties."
														+ "\nTotal: " + player2
														+ "\n\nWinner: "
														+ winner
														+ "\n\nPoints difference: "
														+ difference).setPositiveButton("OK",
																new OnClickListener() {

																	@Override
																	public void onClick(DialogInterface dialog, int id) {

																	}
																})
																.setNegativeButton("Cancel", new OnClickListener() {

																	@Override
																	public void onClick(DialogInterface dialog, int id) {
																	}
																}).create().show();
			}
		});
		// Loads a banner into the layout's adView with a default request. It has to run after
		// setContentView so the view can be found.
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Maps each player's picks to bonus points and returns them as {player 1, player 2}. Back
	 * indexes 4 to 9 earn 2, 4, 6, 8, 10 and 20, the middle row earns double for the same indexes,
	 * and lower indexes earn 0. For the front, frontpair index i earns 9 - i for i up to 8, and
	 * fronttok index i earns 22 - i for i up to 12. Any other front entry, or an index outside
	 * those cases, leaves 0. Example: back 6, middle 5 and frontpair 2 give 6 + 8 + 7 = 21.
	 */
	public int[] checkRoyalties() {
		int backroyalty1 = 0, middler1 = 0, frontr1 = 0;
		int backroyalty2 = 0, middler2 = 0, frontr2 = 0;
		switch (pl1back) {
		case 4:

			backroyalty1 = 2;
			break;
		case 5:
			backroyalty1 = 4;
			break;
		case 6:
			backroyalty1 = 6;
			break;
		case 7:
			backroyalty1 = 8;
			break;
		case 8:
			backroyalty1 = 10;
			break;
		case 9:
			backroyalty1 = 20;
			break;
		default:
			backroyalty1 = 0;
			break;
		}
		switch (pl2back) {
		case 4:
			backroyalty2 = 2;
			break;
		case 5:
			backroyalty2 = 4;
			break;
		case 6:
			backroyalty2 = 6;
			break;
		case 7:
			backroyalty2 = 8;
			break;
		case 8:
			backroyalty2 = 10;
			break;
		case 9:
			backroyalty2 = 20;
			break;
		default:
			backroyalty2 = 0;
			break;
		}

		switch (pl1middle) {
		case 4:
			middler1 = 4;
			break;
		case 5:
			middler1 = 8;
			break;
		case 6:
			middler1 = 12;
			break;
		case 7:
			middler1 = 16;
			break;
		case 8:
			middler1 = 20;
			break;
		case 9:
			middler1 = 40;
			break;
		default:
			middler1 = 0;
			break;
		}
		switch (pl2middle) {
		case 4:
			middler2 = 4;
			break;
		case 5:
			middler2 = 8;
			break;
		case 6:
			middler2 = 12;
			break;
		case 7:
			middler2 = 16;
			break;
		case 8:
			middler2 = 20;
			break;
		case 9:
			middler2 = 40;
			break;
		default:
			middler2 = 0;
			break;
		}
		// player1
		if (pl1front == 0) {
			// Only the sub-index that matches the front entry is read, so a stale pl1fronttrips
			// has no effect in this branch.
			switch (pl1frontpair) {
			case 0:
				frontr1 = 9;
				break;
			case 1:
				frontr1 = 8;
				break;
			case 2:
				frontr1 = 7;
				break;
			case 3:
				frontr1 = 6;
				break;
			case 4:
				frontr1 = 5;
				break;
			case 5:
				frontr1 = 4;
				break;
			case 6:
				frontr1 = 3;
				break;
			case 7:
				frontr1 = 2;
				break;
			case 8:
				frontr1 = 1;
				break;
			}
		} else if (pl1front == 1) {
			switch (pl1fronttrips) {
			case 0:
				frontr1 = 22;
				break;
			case 1:
				frontr1 = 21;
				break;
			case 2:
				frontr1 = 20;
				break;
			case 3:
				frontr1 = 19;
				break;
			case 4:
				frontr1 = 18;
				break;
			case 5:
				frontr1 = 17;
				break;
			case 6:
				frontr1 = 16;
				break;
			case 7:
				frontr1 = 15;
				break;
			case 8:
				frontr1 = 14;
				break;
			case 9:
				frontr1 = 13;
				break;
			case 10:
				frontr1 = 12;
				break;
			case 11:
				frontr1 = 11;
				break;
			case 12:
				frontr1 = 10;
				break;
			}
		} else {
			frontr1 = 0;
		}
		// player2
		if (pl2front == 0) {
			switch (pl2frontpair) {
			case 0:
				frontr2 = 9;
				break;
			case 1:
				frontr2 = 8;
				break;
			case 2:
				frontr2 = 7;
				break;
			case 3:
				frontr2 = 6;
				break;
			case 4:
				frontr2 = 5;
				break;
			case 5:
				frontr2 = 4;
				break;
			case 6:
				frontr2 = 3;
				break;
			case 7:
				frontr2 = 2;
				break;
			case 8:
				frontr2 = 1;
				break;
			}
		} else if (pl2front == 1) {
			switch (pl2fronttrips) {
			case 0:
				frontr2 = 22;
				break;
			case 1:
				frontr2 = 21;
				break;
			case 2:
				frontr2 = 20;
				break;
			case 3:
				frontr2 = 19;
				break;
			case 4:
				frontr2 = 18;
				break;
			case 5:
				frontr2 = 17;
				break;
			case 6:
				frontr2 = 16;
				break;
			case 7:
				frontr2 = 15;
				break;
			case 8:
				frontr2 = 14;
				break;
			case 9:
				frontr2 = 13;
				break;
			case 10:
				frontr2 = 12;
				break;
			case 11:
				frontr2 = 11;
				break;
			case 12:
				frontr2 = 10;
				break;
			}
		} else {
			frontr2 = 0;
		}
		int player1 = frontr1 + middler1 + backroyalty1;
		int player2 = frontr2 + middler2 + backroyalty2;

		return new int[] { player1, player2 };
	}

	/**
	 * Scores the row contest and returns {player 1, player 2}. Each row gets a comparable rank,
	 * and the higher rank wins that row while equal ranks give nobody the row. The row counts then
	 * become 6 for a sweep, 1 for a majority, or 0. At most one side can score, so the two
	 * returned values are never both positive.
	 */
	public int[] checkPoints() {
		int player1 = 0, player2 = 0;
		int frontpoints1, frontpoints2, middlepoints1, middlepoints2,
		backpoints1, backpoints2;
		// player1: front rank puts trips above pairs above high cards

		if (pl1front == 0) {
			// Pair rank is 18 minus the frontpair index: index 0 gives 18, index 12 gives 6.
			frontpoints1 = 9 - pl1frontpair + 9;
		} else if (pl1front == 1) {
			// Trips rank is 35 minus the fronttok index, so index 0 gives 35 and index 12 gives
			// 23. That is above every pair rank, which is at most 18.
			frontpoints1 = 13 - pl1fronttrips + 9 + 13;
		} else {
			// A plain entry ranks as minus its handsfront index, so index 2 gives -2, below the
			// lowest pair's 6, and higher indexes give less.
			frontpoints1 = -pl1front;
		}
		// Middle and back ranks are the raw hands indexes, so the higher index in that list wins
		// the row.
		middlepoints1 = pl1middle;
		backpoints1 = pl1back;

		// player2

		if (pl2front == 0) {
			frontpoints2 = 9 - pl2frontpair + 9;
		} else if (pl2front == 1) {
			frontpoints2 = 13 - pl2fronttrips + 9 + 13;
		} else {
			frontpoints2 = -pl2front;
		}
		middlepoints2 = pl2middle;
		backpoints2 = pl2back;

		// The front row is compared first, while both tallies are still 0, so an equal rank leaves
		// them at 0.
		if (frontpoints1 > frontpoints2)
			player1++;
		if (frontpoints2 > frontpoints1)
			player2++;
		if (frontpoints2 == frontpoints1) {
			player1 = 0;
			player2 = 0;
		}

		// Each further row adds at most one point to one side, and a tie adds nothing.
		if (middlepoints1 > middlepoints2)
			player1++;
		if (middlepoints1 < middlepoints2)
			player2++;
		if (backpoints1 < backpoints2)
			player2++;
		if (backpoints2 < backpoints1)
			player1++;

		// winning all three rows scores 6, otherwise the row majority scores 1
		// Player 2 is compared with player 1's tally as counted, before it becomes 6, 1 or 0.
		int rows1 = player1;
		// Example: rows won 2 to 1 give player1 = 1 here. player2 then fails 1 > 2 below and
		// becomes 0, for a result of {1, 0}. Rows won 1 to 1 with a tied row set both values to 0.
		if (player1 == 3) {
			player1 = 6;
		} else if (player1 > player2) {
			player1 = 1;
		} else if (player1 == player2) {
			player1 = 0;
			player2 = 0;
		} else
			player1 = 0;

		// Example: rows won 0 to 2 leave player1 at 0 above, and here 2 > rows1 = 0 gives player2
		// a score of 1. A sweep by player 2 gives 6.
		if (player2 == 3) {
			player2 = 6;
		} else if (player2 > rows1) {
			player2 = 1;
		} else if (rows1 == player2) {
			player1 = 0;
			player2 = 0;
		} else
			player2 = 0;
		return new int[] { player1, player2 };
	}

	/**
	 * Returns the activity itself for the dialog builders inside anonymous listeners, where this
	 * would name the listener instead.
	 */
	public TwoPlayer getActivity() {
		return this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.two_player, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no action; other ids go to the superclass.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
