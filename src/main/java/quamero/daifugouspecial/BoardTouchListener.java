/*
 * Turns a finger lift on the board view into one of the engine's key codes, so touch drives the
 * same handleKey and toggleKey path as the hardware keys. The lift point goes through the engine's
 * screenToGrid. A key is then picked by dialogState when that is non-zero, otherwise by phase, by
 * testing fixed hit rectangles. Some branches first set a selection field (yesSelected,
 * cursorIndex, menuIndex or optionIndex) that the key then acts on. A chosen key is pressed, held
 * for 100 ms on the calling thread, then released.
 */
package quamero.daifugouspecial;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

final class BoardTouchListener implements View.OnTouchListener {
	private DaifugouSpecial activity;

	/** コンストラクタ */
	BoardTouchListener(final DaifugouSpecial activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View thisView, final MotionEvent event) {
		int key = -1;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Point p = activity.engine.screenToGrid(event.getX(), event.getY());
			
			
			// An open dialog takes priority, so phase-based hits are ignored until dialogState
			// returns to 0.
			if (activity.engine.dialogState != 0) {
				switch (activity.engine.dialogState) {
				case 1:
				case 2:
				case 3:
				case 4:
					// Both buttons send the same Enter, and yesSelected alone tells the engine
					// which one was tapped.
					if (DaifugoGame.contains(new Rect(46, 132, 73, 148), p)) {
						activity.engine.yesSelected = true;
						key = KeyEvent.KEYCODE_ENTER;
					} else if (DaifugoGame.contains(
							new Rect(126, 132, 153, 148), p)) {
						activity.engine.yesSelected = false;
						key = KeyEvent.KEYCODE_ENTER;
					}
					break;
				case 8:
				case 9:
					if (DaifugoGame.contains(new Rect(40, 40, 200, 104), p)) {
						key = KeyEvent.KEYCODE_ENTER;
					}
					break;
				case 10:
				case 11:
				case 101:
					if (DaifugoGame.contains(new Rect(10, 50, 230, 114), p)) {
						key = KeyEvent.KEYCODE_ENTER;
					}
					break;
				default:
					key = -1;
					break;
				}
			} else {
				switch (activity.engine.phase) {
				case 5:
				case 9:
					// Points above y 184 are the upper area; the rest is the hand row, where cards
					// sit 16 units apart.
					if (p.y < 184) {
						if (activity.engine.phase == 9
								&& DaifugoGame.contains(new Rect(10, 30, 230,
										118), p)) {
							key = KeyEvent.KEYCODE_ENTER;
						} else
							if (activity.engine.phase == 5) {
							key = KeyEvent.KEYCODE_ENTER;
						}
					} else {
						// A tap counts only left of count*16+20. With 5 cards the limit is 100, so
						// x up to 97 hits.
						if (p.x + 2 < activity.engine.cardCounts[0]
								* 16 + 20) {
							if (p.x + 2 < activity.engine.cardCounts[0]
									* 16
									+ 20
									&& p.x + 2 > (activity.engine.cardCounts[0] - 1)
											* 16) {
								// The last card has no neighbour covering it, so it gets the wider
								// zone. With 5 cards, any x from 63 to 97 picks index 4, while x
								// 40 gives 40/16 = 2.
								activity.engine.cursorIndex = (short) (activity.engine.cardCounts[0] - 1);
							} else {
								activity.engine.cursorIndex = (short) (p.x / 16);
							}
							// A tap toggles the card: one already selected gets DPAD_DOWN, any
							// other gets DPAD_UP.
							if (activity.engine.selectedCards[activity.engine.cursorIndex]) {
								key = KeyEvent.KEYCODE_DPAD_DOWN;
							} else {
								key = KeyEvent.KEYCODE_DPAD_UP;
							}
						}
					}
					break;
				case 7:
				case 8:
					key = KeyEvent.KEYCODE_ENTER;
					break;
				case 3:
					if (DaifugoGame.contains(new Rect(33, 179, 85, 202), p)) {
						activity.engine.menuIndex = 0;
						key = KeyEvent.KEYCODE_ENTER;
					} else if (DaifugoGame.contains(new Rect(120, 179, 220, 202),
							p)) {
						activity.engine.menuIndex = 1;
						key = KeyEvent.KEYCODE_ENTER;
					}
					break;
				// Each row sets optionIndex and sends DPAD_LEFT, so the engine changes that row's
				// option.
				case 10:
					if (DaifugoGame.contains(new Rect(18, 38 , 220, 54), p)) {
						activity.engine.optionIndex = 0;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 60, 220, 76), p)) {
						activity.engine.optionIndex = 1;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 82, 220, 98), p)) {
						activity.engine.optionIndex = 2;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 104, 220, 126), p)) {
						activity.engine.optionIndex = 3;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 151, 220, 167), p)) {
						activity.engine.optionIndex = 4;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 169, 220, 185), p)) {
						activity.engine.optionIndex = 5;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 187, 220,203), p)) {
						activity.engine.optionIndex = 6;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					} else if (DaifugoGame.contains(new Rect(18, 205, 220, 221), p)) {
						activity.engine.optionIndex = 7;
						key = KeyEvent.KEYCODE_DPAD_LEFT;
					}
					
				}
			}
			// -1 means no hit, and then no key is sent.
			if (key != -1) {
				activity.engine.handleKey(key);
				try {
					java.lang.Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				activity.engine.toggleKey(key);
			}
		}
		// Returning true for every action, including ACTION_DOWN, keeps the view delivering the
		// later ACTION_UP.
		return true;
	}
}
