/*
 * Drives the whole game through Game and its Device. Each test starts a fresh program, sends keys,
 * taps or menu items, waits on engine fields, and checks what is drawn, played or stored. The
 * stored record is the file MillionaireSpecial.dat, compared with the first 32 bytes of the
 * engine's buffer. The after step stops whichever game the field holds, and Game.stop acts only
 * once, so tests that stop a game themselves do no harm.
 */
package quamero.daifugouspecial;

import static android.view.KeyEvent.KEYCODE_6;
import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static android.view.KeyEvent.KEYCODE_SOFT_LEFT;
import static android.view.KeyEvent.KEYCODE_SOFT_RIGHT;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import TalvoRix.BitmapHolder;
import TalvoRix.GameLoop;
import TalvoRix.IApplication;
import TalvoRix.MediaHandle;
import TalvoRix.ResourceStreams;
import TalvoRix.SoundPlayer;

/** One test for each thing a user does with the game, through the running program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest {
	private Game game;

	@Before
	public void start() {
		game = new Game();
	}

	@After
	public void stop() throws InterruptedException {
		game.stop();
	}

	private byte[] storedRecord() throws Exception {
		return Files.readAllBytes(new File(game.device.activity.getFilesDir(), "MillionaireSpecial.dat").toPath());
	}

	private MediaPlayer music() {
		return ((SoundPlayer) game.get("musicPlayer")).getPlayer();
	}

	/**
	 * A slot may still be null while sounds load; waitForMusic then keeps polling instead of
	 * failing.
	 */
	private MediaPlayer clip(int index) {
		MediaHandle clip = ((MediaHandle[]) game.get("soundClips"))[index];
		return clip == null ? null : clip.getPlayer();
	}

	/** Waits until the music player plays the clip just loaded from sound{index}. */
	private void waitForMusic(int index) throws InterruptedException {
		// Compares the players by identity: the music player must be the very one loaded for that
		// clip, not merely playing something.
		game.waitFor("sound" + index, () -> clip(index) != null && clip(index) == music() && music().isPlaying());
	}

	/** Within 2 a channel: the logo is drawn with the background's paint, alpha 0xFE. */
	private static void assertColour(int expected, int pixel) {
		// Checks the three low bytes, blue, green and red at shifts 0, 8 and 16, each within 2;
		// the alpha byte is not compared. For 0xB01030 the red check compares 0xB0 with the
		// pixel's bits 16 to 23.
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(Integer.toHexString(pixel), expected >> shift & 0xFF, pixel >> shift & 0xFF, 2);
		}
	}

	@Test
	public void launchShowsLogoLoadsAndReachesTitle() throws Exception {
		game.waitFor("the logo", () -> game.device.screen.frame() != null);
		Bitmap logo = game.device.screen.frame();
		assertColour(0xB01030, logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
		assertColour(0xEEF2FB, logo.getPixel(2, 2));

		game.title();
		// By the title, loading has reached step 6, every sprite sheet has a bitmap, all 13 clips
		// exist and the 32-byte record is on disk.
		assertEquals(6, (int) game.get("loadProgress"));
		for (BitmapHolder sheet : (BitmapHolder[]) game.get("sprites")) {
			assertNotNull(sheet.getBitmap());
		}
		for (int i = 0; i < 13; i++) {
			assertNotNull(clip(i));
		}
		assertEquals(32, storedRecord().length);

		// a frame while the surface is not ready (no canvas to lock) is skipped, and the loop goes on
		IApplication.surfaceHolder = shadowOf(game.device.view).getFakeSurfaceHolder();
		game.frames(2);
		// Putting the device's screen back lets frames draw again; one more frame and a live
		// thread show that the loop went on.
		IApplication.surfaceHolder = game.device.screen;
		game.frames(1);
		assertTrue(game.engine.isAlive());
	}

	@Test
	public void titleMenuMovesAndShowsDialog8() throws Exception {
		game.title().keys(KEYCODE_DPAD_RIGHT);
		game.waitFor("entry 1", () -> game.engine.menuIndex == 1);
		game.keys(KEYCODE_DPAD_LEFT);
		game.waitFor("entry 0", () -> game.engine.menuIndex == 0);
		// The keypad's 6 moves the menu just as DPAD_RIGHT does.
		game.keys(KEYCODE_6);
		game.waitFor("entry 1 by the keypad's 6", () -> game.engine.menuIndex == 1);
		game.keys(KEYCODE_ENTER);
		game.waitFor("dialog 8", () -> game.engine.dialogState == 8);
		// Two frames let the step that opened the dialog finish before the next key is sent.
		game.frames(2);
		game.keys(KEYCODE_ENTER);
		game.title().keys(KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		game.waitFor("dialog 8", () -> game.engine.dialogState == 8);
		game.frames(2);
		// Soft-left closes dialog 8 and returns to the title, as Enter did.
		game.keys(KEYCODE_SOFT_LEFT);
		game.title();
	}

	@Test
	public void settingsAreKeptOrDropped() throws Exception {
		game.title().keys(KEYCODE_SOFT_LEFT);
		game.waitFor("the settings", () -> game.engine.phase == 10);
		game.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT);
		game.waitFor("option 2 on", () -> game.engine.optionIndex == 2);
		game.keys(KEYCODE_SOFT_LEFT);
		game.title();
		// Option 2 sits at buffer[5]: a 2-byte short and 1 flag byte put option 0 at buffer[3], so
		// option i is buffer[3 + i].
		assertTrue(game.get("sortEnabled"));
		// the settings record at scratchpad 0: a short, then the saved flag and the eight options
		assertEquals(1, game.engine.buffer[5]);

		game.keys(KEYCODE_SOFT_LEFT);
		game.waitFor("the settings", () -> game.engine.phase == 10);
		// Soft-right leaves the settings without keeping the change that right made, so soundRule
		// stays false and buffer[3] stays 0.
		game.keys(KEYCODE_DPAD_RIGHT, KEYCODE_SOFT_RIGHT);
		game.title();
		assertFalse(game.get("soundRule"));
		assertEquals(0, game.engine.buffer[3]);
	}

	@Test
	public void roundIsDealtPlayedAndEndsInResults() throws Exception {
		game.deal();
		assertEquals(14, game.engine.cardCounts[0]);
		// The human gets 14 cards, and the four hands together hold 53: the 52 cards and the
		// joker.
		assertEquals(53, game.engine.cardCounts[0] + game.engine.cardCounts[1] + game.engine.cardCounts[2] + game.engine.cardCounts[3]);
		game.humanTurn().playPair();
		// finishRank is indexed by player: the human went out first, players 1 and 2 followed and
		// player 3 came last. The human's first place gives a streak of 1.
		assertArrayEquals(new byte[] { 0, 1, 2, 3 }, game.get("finishRank"));
		assertEquals(1, (short) game.get("streak"));
	}

	@Test
	public void nextRoundExchangesTheHumansPickedCards() throws Exception {
		game.quickRound().keys(KEYCODE_ENTER);
		game.waitFor("the cards to give", () -> game.engine.phase == 9);
		// get returns the engine's own arrays, so hands is read live; given is copied after the
		// raise but before Enter moves the cards.
		byte[][] hands = game.get("hands");
		game.raise(3, 5);
		byte[] given = { hands[0][3], hands[0][5] };
		// player 3 came last and gives its two strongest
		byte[] taken = { hands[3][12], hands[3][11] };
		game.keys(KEYCODE_ENTER);
		game.waitFor("the round", () -> game.engine.phase != 9);

		for (int i = 0; i < 2; i++) {
			// The copies cut each hand to 14 and 13 places, so only the places that hold cards are
			// searched.
			assertTrue(Game.holds(Arrays.copyOf(hands[0], 14), taken[i]));
			assertTrue(Game.holds(Arrays.copyOf(hands[3], 13), given[i]));
		}
	}

	@Test
	public void savedRoundIsResumedFromTheTitle() throws Exception {
		game.quickRound().keys(KEYCODE_SOFT_LEFT);
		// Soft-left at the results opens dialog 3; left then Enter saves the round and goes back
		// to the title.
		game.waitFor("dialog 3", () -> game.engine.dialogState == 3);
		game.keys(KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		game.title();
		// the saved round at scratchpad 20: round count, streak, then ranks
		DataInputStream saved = ResourceStreams.openStream("scratchpad:///0;pos=20");
		// Two shorts from position 20: the round count 1, then the streak 1.
		assertEquals(1, saved.readShort());
		assertEquals(1, saved.readShort());

		game.keys(KEYCODE_ENTER);
		// Enter on the title with a saved round opens dialog 4; Enter there resumes at the card
		// exchange (phase 9) as round 2, keeping streak and ranks.
		game.waitFor("dialog 4", () -> game.engine.dialogState == 4);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the next round", () -> game.engine.phase == 9);
		assertEquals(2, (short) game.get("roundCount"));
		assertEquals(1, (short) game.get("streak"));
		assertArrayEquals(new byte[] { 0, 1, 2, 3 }, game.get("rankCopy"));
	}

	@Test
	public void softRightMidGameReturnsToTitle() throws Exception {
		game.round().keys(KEYCODE_SOFT_RIGHT);
		game.waitFor("dialog 2", () -> game.engine.dialogState == 2);
		game.keys(KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		game.title();
	}

	@Test
	public void quitFromTitleEndsTheLoopAndSaves() throws Exception {
		// buffer[7] is changed only in memory, so the file written on quit must match the buffer's
		// first 32 bytes.
		game.title().engine.buffer[7] = 1;
		game.keys(KEYCODE_SOFT_RIGHT);
		game.waitFor("dialog 1", () -> game.engine.dialogState == 1);
		game.keys(KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		game.waitFor("the activity to finish", () -> game.device.activity.isFinishing());
		// join gives the loop thread up to 5 seconds to end before isAlive is checked.
		game.engine.join(5000);
		assertFalse(game.engine.isAlive());
		game.stop();
		assertArrayEquals(Arrays.copyOf(game.engine.buffer, 32), storedRecord());
	}

	@Test
	public void backKeySavesAndFinishes() throws Exception {
		game.title().engine.buffer[9] = 1;
		// Both finishing and saving are checked right after the key, with no wait on the loop.
		game.keys(KEYCODE_BACK);
		assertTrue(game.device.activity.isFinishing());
		assertEquals(1, storedRecord()[9]);
	}

	@Test
	public void surfaceGoingAwayAndComingBackSavesFinishesAndStartsANewLoop() throws Exception {
		game.title().engine.buffer[7] = 1;
		// Backgrounding saves and finishes, and the activity then holds a new engine that reads
		// the saved record back, so buffer[7] is 1 there too.
		game.device.background();
		assertTrue(game.device.activity.isFinishing());
		assertEquals(1, storedRecord()[7]);
		DaifugoGame again = game.device.activity.engine;
		assertNotSame(game.engine, again);
		game.waitFor("the new loop's title", () -> again.phase == 3);
		assertEquals(1, again.buffer[7]);
	}

	@Test
	public void leavingDuringTheLogoKeepsTheSavedRecordAndEndsTheLoop() throws Exception {
		game.title().engine.buffer[7] = 1;
		// Stopping the first game stores buffer[7] = 1; the new game then leaves before reaching
		// its title.
		game.stop();

		game = new Game();
		game.keys(KEYCODE_BACK);
		assertTrue(game.device.activity.isFinishing());
		// The file still holds the byte stored by the first game.
		assertEquals(1, storedRecord()[7]);
		// as the surface going away sets it, while the logo still shows
		game.engine.phase = 99;
		// The loop is then expected to end within the 10 seconds that join waits.
		game.engine.join(10000);
		assertFalse(game.engine.isAlive());
	}

	@Test
	public void settingsBestStreakAndSavedRoundComeBackAfterRestart() throws Exception {
		// Turns option 2 on and keeps it, plays a round, saves it through dialog 3, and copies the
		// record before the restart.
		game.title().keys(KEYCODE_SOFT_LEFT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT, KEYCODE_SOFT_LEFT);
		game.quickRound().keys(KEYCODE_SOFT_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		game.title();
		byte[] record = Arrays.copyOf(game.engine.buffer, 32);
		game.stop();

		game = new Game();
		game.title();
		// The restarted game reads back the option, the saved-round flag, the best streak of 1 and
		// the same 32 bytes.
		assertTrue(game.get("sortEnabled"));
		assertTrue(game.get("savedFlag"));
		assertEquals(1, (short) game.get("bestStreak"));
		assertArrayEquals(record, Arrays.copyOf(game.engine.buffer, 32));
	}

	@Test
	public void tapsActAsTheMappedKeys() throws Exception {
		// tapGrid maps grid points to screen points with scale = view width / 240. Point x lands
		// at x * scale + scale / 2, and y gets the same plus half of the height left over above
		// the square. Here the tap is expected to act as right and Enter.
		game.title().tapGrid(170, 190);
		game.waitFor("dialog 8", () -> game.engine.menuIndex == 1 && game.engine.dialogState == 8);
		game.frames(2);
		game.tapGrid(120, 72);
		game.title().tapGrid(59, 190);
		// Cards are 16 grid points wide, so 3 * 16 + 8 = 56 is the middle of card 3; a second tap
		// on it lowers the card.
		game.humanTurn().tapGrid(3 * 16 + 8, 200);
		game.waitFor("card 3 raised", () -> game.engine.selectedCards[3]);
		game.tapGrid(3 * 16 + 8, 200);
		game.waitFor("card 3 lowered", () -> !game.engine.selectedCards[3]);
	}

	@Test
	public void optionsMenuActsAsTheSoftKeys() throws Exception {
		RoboMenu menu = game.title().device.menu();
		// Item 0 acts as soft-left, opening the settings and changing the secondary label, and
		// item 1 then leaves them for the title.
		assertEquals("设定", menu.findItem(0).getTitle());
		assertEquals("结束", menu.findItem(1).getTitle());
		game.device.activity.onOptionsItemSelected(menu.findItem(0));
		game.waitFor("the settings and their labels", () -> game.engine.phase == 10 && "返回".equals(GameLoop.secondaryPath));
		menu = game.device.menu();
		game.device.activity.onOptionsItemSelected(menu.findItem(1));
		game.title();
	}

	@Test
	public void effectsAndMusicPlayAndRevolutionSwitchesTheTrack() throws Exception {
		// With this settings change kept, the title is expected to play sound4.
		game.title().keys(KEYCODE_SOFT_LEFT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT, KEYCODE_SOFT_LEFT);
		game.title();
		waitForMusic(4);

		game.keys(KEYCODE_SOFT_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_SOFT_LEFT);
		game.round();
		// After the second settings change, the round is expected to loop sound5.
		waitForMusic(5);
		assertTrue(music().isLooping());

		// Cards 0 to 3 are the four threes; playing them turns the revolution, which switches the
		// loop to sound6.
		game.deal(new int[] { 0, 1, 2, 3, 40 }, new int[] { 4, 8 }, new int[] { 5, 9 }, new int[] { 6, 10 });
		game.raise(0, 1, 2, 3);
		game.keys(KEYCODE_ENTER);
		game.waitFor("the revolution", () -> game.get("revolution"));
		waitForMusic(6);
		assertTrue(music().isLooping());
	}
}
