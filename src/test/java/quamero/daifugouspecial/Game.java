package quamero.daifugouspecial;

import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static android.view.KeyEvent.KEYCODE_ENTER;

import TalvoRix.GameLoop;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The program started as DeviceStart starts it, with access to its engine's fields.
 */
final class Game {
	final Device device = Device.start();
	final DaifugoGame engine = device.activity.engine;

	@SuppressWarnings("unchecked")
	<T> T get(String name) {
		try {
			// field has already made the field accessible, so IllegalAccessException is not
			// expected and fails the test.
			return (T) field(name).get(engine);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	void set(String name, Object value) {
		try {
			field(name).set(engine, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(String name) {
		// Walks up from DaifugoGame so fields declared in a superclass are found too; the nearest
		// declaration wins.
		for (Class<?> type = DaifugoGame.class; type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Polls the game's state until it holds, for at most 20 seconds. */
	void waitFor(String what, BooleanSupplier holds) throws InterruptedException {
		// A wall-clock deadline; the failure message gives phase, dialog and player to show where
		// the game stopped.
		long end = System.currentTimeMillis() + 20000;
		while (!holds.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + " in phase " + engine.phase + ", dialog "
						+ engine.dialogState + ", player " + get("currentPlayer"));
			}
			device.idle();
			Thread.sleep(5);
		}
	}

	/** Waits for the loop to go round n more times (it sleeps inside some steps). */
	void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			byte frame = get("frameCounter");
			// frameCounter is a byte and wraps past 127, so only a change is checked, not an
			// increase.
			waitFor("a frame", () -> (byte) get("frameCounter") != frame);
		}
	}

	void keys(int... keyCodes) throws InterruptedException {
		for (int keyCode : keyCodes) {
			device.key(keyCode);
		}
	}

	/** Taps the screen where the 240 by 240 game grid has the point x, y. */
	void tapGrid(int x, int y) throws InterruptedException {
		float scale = device.view.getWidth() / 240f;
		// Example: a 480 by 800 view gives scale 2 and a 160-pixel band above the grid; point 120,
		// 72 taps at 241, 305, the middle of its cell.
		device.tap(x * scale + scale / 2, y * scale + scale / 2 + (device.view.getHeight() - device.view.getWidth()) / 2);
	}

	/** Waits for a state, then for the loop to finish the step that reached it. */
	private void settle(String what, BooleanSupplier holds) throws InterruptedException {
		waitFor(what, holds);
		// One more frame so the step that set the state has finished before the test acts.
		frames(1);
	}

	Game title() throws InterruptedException {
		// Phase 3 with dialog 0 is the title with no dialog open.
		settle("the title", () -> engine.phase == 3 && engine.dialogState == 0);
		return this;
	}

	/** From the title, starts a round and waits for its deal. */
	Game deal() throws InterruptedException {
		title();
		keys(KEYCODE_ENTER);
		// the soft-right label turns from quit to home once the cards are dealt
		waitFor("the deal", () -> "首页".equals(GameLoop.secondaryPath));
		return this;
	}

	/** From the title, starts a round and waits for the human's turn. */
	Game round() throws InterruptedException {
		return deal().humanTurn();
	}

	Game humanTurn() throws InterruptedException {
		settle("the human's turn", () -> engine.phase == 5 && engine.dialogState == 0 && (byte) get("currentPlayer") == 0);
		return this;
	}

	/** At the human's turn, gives each player the cards and clears the table for the human's lead. */
	void deal(int[]... cards) {
		byte[][] hands = get("hands");
		byte[][] played = get("playedCards");
		for (int p = 0; p < 4; p++) {
			// Empty slots hold -1; each hand is cleared first so no dealt card stays past the
			// given ones. cards needs four arrays, each no longer than its hand.
			Arrays.fill(hands[p], (byte) -1);
			for (int i = 0; i < cards[p].length; i++) {
				hands[p][i] = (byte) cards[p][i];
			}
			engine.cardCounts[p] = (byte) cards[p].length;
			Arrays.fill(played[p], (byte) -1);
		}
		Arrays.fill((byte[]) get("finishedState"), (byte) -1);
		Arrays.fill((byte[]) get("finishRank"), (byte) -1);
		Arrays.fill(engine.selectedCards, false);
		set("selectedCount", (byte) 0);
		set("comboType", (byte) -1);
		set("lastPlayer", (byte) 0);
		set("passCount", (byte) 0);
		set("revolution", false);
		engine.cursorIndex = 0;
	}

	/** Whether the card is among the hand's. */
	static boolean holds(byte[] hand, byte card) {
		for (byte each : hand) {
			if (each == card) {
				return true;
			}
		}
		return false;
	}

	/** Raises the human's cards at the given places. */
	void raise(int... places) throws InterruptedException {
		for (int place : places) {
			engine.cursorIndex = (short) place;
			keys(KEYCODE_DPAD_UP);
			// A fifth card is refused and never raised, so four raised cards also end the wait.
			waitFor("card " + place + " raised", () -> engine.selectedCards[place] || (byte) get("selectedCount") == 4);
		}
	}

	/** From the round's end, once the last ranks are set, through select to the results. */
	Game results() throws InterruptedException {
		waitFor("the round's end", () -> engine.phase == 7);
		// Two frames let the step that reached phase 7 set the last ranks before Enter.
		frames(2);
		keys(KEYCODE_ENTER);
		waitFor("the results", () -> engine.phase == 8);
		return this;
	}

	/** At the human's turn: the human leads a pair and goes out, players 1 and 2 follow. */
	Game playPair() throws InterruptedException {
		// Players 1 and 2 hold higher pairs and go out in turn; player 3's single card cannot
		// follow, so the ranks come out 0, 1, 2, 3.
		deal(new int[] { 0, 1 }, new int[] { 4, 5 }, new int[] { 8, 9 }, new int[] { 12 });
		raise(0, 1);
		keys(KEYCODE_ENTER);
		return results();
	}

	/** From the title, plays a round to its results. */
	Game quickRound() throws InterruptedException {
		return round().playPair();
	}

	private boolean stopped;

	/**
	 * The surface goes away and the activity is destroyed, once, after the game has started up or
	 * its loop has ended.
	 */
	void stop() throws InterruptedException {
		if (!stopped) {
			// Set before waiting, so a test and @After never stop the device twice.
			stopped = true;
			// Stopping is held back until the loop has left its start-up phases or ended.
			waitFor("the game loop", () -> engine.phase >= 3 || !engine.isAlive());
			device.stop();
		}
	}
}
