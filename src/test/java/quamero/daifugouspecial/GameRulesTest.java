/*
 * Checks the rules through the running game. Game.deal replaces the hands at the human's turn,
 * raise and keys make the plays, and engine fields show combination type, warnings, passes,
 * revolution, exchange and ranks. finishRank[p] is player p's place, with 0 for first.
 */
package quamero.daifugouspecial;

import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static android.view.KeyEvent.KEYCODE_SOFT_LEFT;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The game's rules, played through the running program with known hands. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRulesTest {
	// Cards are rank * 4 + suit, rank 0 the three and 12 the two; 52 is the joker.
	private Game game;

	@Before
	public void start() {
		game = new Game();
	}

	@After
	public void stop() throws InterruptedException {
		game.stop();
	}

	/**
	 * Cuts a hand to its card count, so only held cards are compared.
	 */
	private byte[] hand(int player) {
		byte[][] hands = game.get("hands");
		return Arrays.copyOf(hands[player], game.engine.cardCounts[player]);
	}

	@Test
	public void groupAndSameSuitRunAreAccepted() throws Exception {
		// 0 and 1 are a pair of threes; 8, 12 and 16 are ranks 2, 3 and 4 of suit 0, a same-suit
		// run. The others hold single cards, so they cannot follow the pair.
		game.round().deal(new int[] { 0, 1, 8, 12, 16, 45 }, new int[] { 2 }, new int[] { 3 }, new int[] { 6 });
		game.raise(0, 1);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the pair played", () -> game.engine.cardCounts[0] == 4);
		// Type 2 is the pair; the played row keeps -1 in its unused places.
		assertEquals(2, (byte) game.get("comboType"));
		assertArrayEquals(new byte[] { 0, 1, -1, -1 }, ((byte[][]) game.get("playedCards"))[0]);

		// the others cannot follow a pair, so the table clears and the human leads again
		game.humanTurn();
		assertEquals(-1, (byte) game.get("comboType"));
		game.raise(0, 1, 2);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the run played", () -> game.engine.cardCounts[0] == 1);
		// Type 5 is the three-card run, which leaves only 45 in the hand.
		assertEquals(5, (byte) game.get("comboType"));
		assertArrayEquals(new byte[] { 45 }, hand(0));
	}

	@Test
	public void illegalPlayAndFifthCardAreRefusedWithWarnings() throws Exception {
		// 0 and 4 are a three and a four, not a pair, so the play is refused with warning 2 and
		// the hand keeps all 6 cards.
		game.round().deal(new int[] { 0, 4, 9, 14, 19, 24 }, new int[] { 2 }, new int[] { 3 }, new int[] { 6 });
		game.raise(0, 1);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the illegal-play warning", () -> (byte) game.get("warningState") == 2);
		assertEquals(6, game.engine.cardCounts[0]);

		// Cards 0 and 1 stay raised, so card 4 would be the fifth; raise stops waiting once four
		// are raised, and the fifth is refused with warning 1.
		game.raise(2, 3, 4);
		game.waitFor("the fifth-card warning", () -> (byte) game.get("warningState") == 1);
		assertFalse(game.engine.selectedCards[4]);
		assertEquals(4, (byte) game.get("selectedCount"));
	}

	@Test
	public void passThenTableClearsWhenAllOthersPass() throws Exception {
		game.round().deal(new int[] { 0, 4 }, new int[] { 1, 5 }, new int[] { 2, 6 }, new int[] { 3, 7 });
		// player 3 has led a two, which no one else can beat
		((byte[][]) game.get("playedCards"))[3][0] = 48;
		game.set("lastPlayer", (byte) 3);
		game.set("comboType", (byte) 1);
		game.keys(KEYCODE_SOFT_LEFT);
		// finishedState[0] turning to 1 marks the pass; its return to -1 with the two gone from
		// the table marks the clear.
		game.waitFor("the human's pass", () -> ((byte[]) game.get("finishedState"))[0] == 1);
		game.waitFor("the table cleared", () -> ((byte[]) game.get("finishedState"))[0] == -1
				&& ((byte[][]) game.get("playedCards"))[3][0] != 48);
		// lastPlayer stays 3 and the human keeps both cards.
		assertEquals(3, (byte) game.get("lastPlayer"));
		assertEquals(2, game.engine.cardCounts[0]);
	}

	@Test
	public void fourCardRunTurnsRevolutionAndResortsHands() throws Exception {
		// 0, 4, 8 and 12 are ranks 0 to 3 of suit 0, a four-card run. It sets type 6 and the
		// revolution, after which hands are kept from high rank to low: 45, 41, 20 and 9, 5.
		game.round().deal(new int[] { 0, 4, 8, 12, 20, 41, 45 }, new int[] { 5, 9 }, new int[] { 6, 10 }, new int[] { 7, 11 });
		game.raise(0, 1, 2, 3);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the revolution", () -> game.get("revolution"));
		game.frames(1);
		assertEquals(6, (byte) game.get("comboType"));
		assertArrayEquals(new byte[] { 45, 41, 20 }, hand(0));
		assertArrayEquals(new byte[] { 9, 5 }, hand(1));
	}

	@Test
	public void lastRankedHumanExchangesWithTheFirstThroughDialog101() throws Exception {
		// The human leads its three, and each other player goes out on a single higher card, so
		// the human places last and player 1 first.
		game.round().deal(new int[] { 0, 4 }, new int[] { 8 }, new int[] { 12 }, new int[] { 16 });
		game.raise(0);
		game.keys(KEYCODE_ENTER);
		game.results();
		assertArrayEquals(new byte[] { 3, 0, 1, 2 }, game.get("finishRank"));

		game.keys(KEYCODE_ENTER);
		game.waitFor("the exchange dialog", () -> game.engine.dialogState == 101);
		byte[] human = hand(0);
		byte[] first = hand(1);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the exchange", () -> game.engine.dialogState == 0);
		// the last gives its two strongest cards to the first and takes the first's two weakest
		for (int i = 0; i < 2; i++) {
			// After the new deal the human holds 14 cards, so human[13] and human[12] are its two
			// strongest.
			assertTrue(Game.holds(hand(1), human[13 - i]));
			assertTrue(Game.holds(hand(0), first[i]));
		}
	}

	@Test
	public void passRuleDemotesWhoGoesOutOnATwo() throws Exception {
		// Four downs reach option 4; left turns it on and soft-left keeps it, which sets passRule.
		game.title().keys(KEYCODE_SOFT_LEFT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN,
				KEYCODE_DPAD_LEFT, KEYCODE_SOFT_LEFT);
		game.title();
		assertTrue(game.get("passRule"));

		game.round().deal(new int[] { 0, 48 }, new int[] { 4 }, new int[] { 8 }, new int[] { 12, 44 });
		game.raise(0);
		game.keys(KEYCODE_ENTER);
		// 48 is a two; the human plays again once player 3 is down to one card.
		game.waitFor("the human's turn after three plays", () -> game.engine.cardCounts[3] == 1);
		game.humanTurn().raise(0);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the round's end", () -> game.engine.phase == 7);
		game.frames(2);
		// At the round's end the human is third; entering the results drops it to last and moves
		// player 3 up, because it went out on a two.
		assertArrayEquals(new byte[] { 2, 0, 1, 3 }, game.get("finishRank"));
		game.keys(KEYCODE_ENTER);
		game.waitFor("the results", () -> game.engine.phase == 8);
		assertArrayEquals(new byte[] { 3, 0, 1, 2 }, game.get("finishRank"));
	}
}
