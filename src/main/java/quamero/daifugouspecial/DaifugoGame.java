/*
 * Runs a four-player shedding card game, one human against three computer players, on a 240 by 240
 * area centered on the Android bitmap, at about twelve frames a second. run() shows a logo and
 * installs bundled resources into a scratchpad on first start. It then loads sprite sheets and
 * sounds, and each frame advances timers and computer turns, reads keys through pollInput and
 * repaints through redraw. The screen is chosen by phase, set through enterState, with modal
 * dialogs layered on top by dialogState; phase 11 plays short animations and then resumes
 * returnState. Shared per-player arrays hold hands, counts, table cards and ranks, dirtyFlags
 * tells redraw which regions to repaint, and settings and round progress live at fixed scratchpad
 * offsets.
 */
package quamero.daifugouspecial;

import TalvoRix.BitmapHolder;
import TalvoRix.CanvasPainter;
import TalvoRix.GameLoop;
import TalvoRix.IApplication;
import TalvoRix.ImageWrapper;
import TalvoRix.KeyCodes;
import TalvoRix.MediaHandle;
import TalvoRix.ResourceStreams;
import TalvoRix.ScratchpadWriter;
import TalvoRix.SoundLoader;
import TalvoRix.SoundPlayer;
import TalvoRix.TypefaceHolder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Random;

/**
 * Each sound player is given this object as its completion listener, which lets onCompletion count
 * down replays of the music clip.
 */
public final class DaifugoGame extends GameLoop implements MediaPlayer.OnCompletionListener {
	/**
	 * Thirteen clips from resources sound0 to sound12; playSound reloads an entry each time it
	 * plays that clip.
	 */
	private MediaHandle soundClips[];
	/**
	 * Nine sprite sheets, indexed by sheetIndexFor.
	 */
	private BitmapHolder[] sprites;
	private boolean musicMuted;
	private boolean pendingMusic;

	/**
	 * Frame count kept in 0..127: the byte overflows from 127 to -128 and the mask in run() turns
	 * that into 0.
	 */
	private byte frameCounter;
	/**
	 * Time the current key hold began; pollInput moves it forward during auto-repeat.
	 */
	private long lastTick;

	/**
	 * Key bits from the previous poll; pressedKeys gets bits newly down this poll and heldKeys
	 * bits down in both polls, the latter kept only once auto-repeat starts.
	 */
	private int prevKeys;
	private int pressedKeys;
	private int heldKeys;

	/**
	 * Cursor position in the human hand, wrapping between 0 and cardCounts[0] - 1.
	 */
	public short cursorIndex;
	/**
	 * Current screen: 1 install, 2 loading, 3 main menu, 5 play, 6 pause after a cleared trick, 7
	 * round over, 8 results, 9 choosing cards to hand over, 10 options, 11 animation, 99 exit.
	 */
	public byte phase;
	/**
	 * Resource files handled so far during the first-start install, 0 to 6.
	 */
	private int loadProgress;
	/**
	 * Top-left corner of the 240 by 240 play area, centered on the bitmap by enterState(99).
	 */
	private int originX;
	private int originY;
	/**
	 * Requests a full background clear at the start of redraw, which then sets every dirtyFlags
	 * entry.
	 */
	private boolean dirtyAll;
	/**
	 * Repaint flags for redraw: 0 the side panel or menu, 1 the table area and any running
	 * animation, 2 the human hand, 3 to 6 the table rows of players 0 to 3.
	 */
	private boolean[] dirtyFlags;
	/**
	 * Chooses between separate music and effect players and a single shared one; enterState(99)
	 * sets it false.
	 */
	private boolean soundOn;
	/**
	 * Phase to restore when a phase 11 animation ends.
	 */
	private byte returnState;
	/**
	 * Frame countdown of the deal animation (subState 4).
	 */
	private int animTimer;
	/**
	 * Frame countdown of the flash after a four-card play (subState 3); in the deal animation it
	 * only guards one sound.
	 */
	private int flashTimer;
	/**
	 * Set when a four-card play holds a rank-5 card, so the trick is cleared only after the flash
	 * ends.
	 */
	private boolean specialPending;
	/**
	 * Angle in degrees fed to sineScaled by the pass and trick-clear slides, counting down from
	 * 90.
	 */
	private int slideOffset;
	private CanvasPainter canvas;
	private TypefaceHolder font;
	/**
	 * When false, slides end on their first frame and setPlayerFace only stores the face without
	 * drawing.
	 */
	private boolean quickMode;
	/**
	 * This and the next seven flags are the settings, kept in optionToggles order 0 to 7 and saved
	 * at scratchpad offset 0.
	 */
	private boolean soundRule;
	private boolean musicRule;
	private boolean sortEnabled;
	private boolean passRule;
	private boolean revolutionRule;
	private boolean bonusRule;
	private boolean suitRule;
	/**
	 * True once a single-suit play repeats the suit of the last single-suit play in the trick;
	 * plays must then keep lockedSuit.
	 */
	private boolean suitLocked;
	private int lockedSuit;
	/**
	 * Players who went out on a top card or the joker under the pass rule; slot 4 holds the count.
	 */
	private short[] passedList;
	/**
	 * Set when the latest play held a rank-5 card with revolutionRule on; the trick then ends and
	 * the same player keeps the lead.
	 */
	private boolean specialFlag;
	/**
	 * Replays of the music clip still to come, spent by onCompletion.
	 */
	private short soundTimer;
	/**
	 * Rounds dealt since the menu, capped at 999 to fit three display digits.
	 */
	private short roundCount;
	/**
	 * Working copy of the eight settings while the options screen is open.
	 */
	private boolean[] optionToggles;
	/**
	 * Consecutive rounds the human finished first; bestStreak keeps the highest value and is
	 * saved.
	 */
	private short streak;
	private short bestStreak;
	private boolean savedFlag;
	/**
	 * Reverses rank order while the joker stays highest; toggled at the end of each four-card
	 * flash.
	 */
	private boolean revolution;
	public boolean yesSelected;
	/**
	 * Which phase 11 animation runs: 1 pass slide, 2 trick clear, 3 four-card flash, any other
	 * value the deal intro.
	 */
	private byte subState;
	/**
	 * Frame countdown shared by the warning box, the phase 6 pause and dialog 9.
	 */
	private byte timerDelay;
	/**
	 * Frames for which run() skips input and repaint while in phase 11.
	 */
	private byte waitTicks;
	/**
	 * Message over the hand on the human's turn: 1 more than four cards chosen, 2 a choice that
	 * cannot be played.
	 */
	private byte warningState;
	/**
	 * Kind of play on the table: -1 none, 1 to 4 a group of that many equal ranks, 5 or 6 a
	 * same-suit run of comboType - 2 cards.
	 */
	private byte comboType;
	/**
	 * Player whose cards are on top; its first table card sets the rank to beat.
	 */
	private byte lastPlayer;
	/**
	 * Players who emptied their hand this round, which is also the rank the next one to go out
	 * gets.
	 */
	private byte passCount;
	private byte currentPlayer;
	/**
	 * Hand positions picked by canFormGroup or canFormSequence, -1 in unused slots.
	 */
	private int[] selectedIndices;
	public boolean[] selectedCards;
	/**
	 * Face offset 0 to 4 per player, drawn as sprite 116 + player * 5 + face.
	 */
	private short[] playerFaces;
	/**
	 * Cards each player has on the table, four slots, -1 for empty.
	 */
	private byte[][] playedCards;
	/**
	 * Cards by player, encoded as rank * 4 + suit with 52 the joker; row 4 is scratch for the
	 * cards the human chose.
	 */
	private byte[][] hands;
	/**
	 * Valid cards at the front of each hands row; slots beyond it are not read as cards.
	 */
	public byte[] cardCounts;
	/**
	 * This round's finishing rank, 0 best to 3 last, -1 while still playing.
	 */
	private byte[] finishRank;
	/**
	 * Ranks of the previous round; they steer the card exchange, the lead and the computer's
	 * opening plays.
	 */
	private byte[] rankCopy;
	/**
	 * Per player in the current trick: -1 still active, 1 passed, 2 cleared the trick.
	 */
	private byte[] finishedState;
	private byte selectedCount;
	/**
	 * Frames before a computer player acts, counted down in run().
	 */
	private byte turnDelay;
	private int bestScore;
	public int optionIndex;
	private SoundPlayer musicPlayer;
	private SoundPlayer effectPlayer;
	/**
	 * Running band color of drawGradientBar.
	 */
	private int gradientR;
	private int gradientG;
	private int gradientB;
	/**
	 * Modal dialog over the screen, 0 for none; while nonzero pollInput only serves the dialog.
	 */
	public byte dialogState;
	public int menuIndex;
	/**
	 * Four ints per sprite, passed in order to drawImageRegion after the target point; 544 entries
	 * cover sprites 0 to 135.
	 */
	private static int[] spriteRects;
	private static int[] sineTable;

	static {
		// Entries not assigned below stay 0.
		int[] arrayOfInt1 = new int[544];
		arrayOfInt1[2] = 35;
		arrayOfInt1[3] = 20;
		arrayOfInt1[4] = 35;
		arrayOfInt1[6] = 35;
		arrayOfInt1[7] = 20;
		arrayOfInt1[8] = 70;
		arrayOfInt1[10] = 35;
		arrayOfInt1[11] = 20;
		arrayOfInt1[12] = 105;
		arrayOfInt1[14] = 35;
		arrayOfInt1[15] = 20;
		arrayOfInt1[16] = 140;
		arrayOfInt1[18] = 7;
		arrayOfInt1[19] = 23;
		arrayOfInt1[20] = 147;
		arrayOfInt1[22] = 7;
		arrayOfInt1[23] = 23;
		arrayOfInt1[24] = 154;
		arrayOfInt1[26] = 7;
		arrayOfInt1[27] = 23;
		arrayOfInt1[28] = 161;
		arrayOfInt1[30] = 7;
		arrayOfInt1[31] = 23;
		arrayOfInt1[32] = 168;
		arrayOfInt1[34] = 7;
		arrayOfInt1[35] = 23;
		arrayOfInt1[36] = 175;
		arrayOfInt1[38] = 7;
		arrayOfInt1[39] = 23;
		arrayOfInt1[40] = 182;
		arrayOfInt1[42] = 7;
		arrayOfInt1[43] = 23;
		arrayOfInt1[44] = 189;
		arrayOfInt1[46] = 7;
		arrayOfInt1[47] = 23;
		arrayOfInt1[48] = 196;
		arrayOfInt1[50] = 7;
		arrayOfInt1[51] = 23;
		arrayOfInt1[52] = 203;
		arrayOfInt1[54] = 7;
		arrayOfInt1[55] = 23;
		arrayOfInt1[56] = 210;
		arrayOfInt1[58] = 16;
		arrayOfInt1[59] = 24;
		arrayOfInt1[60] = 226;
		arrayOfInt1[62] = 14;
		arrayOfInt1[63] = 12;
		arrayOfInt1[64] = 240;
		arrayOfInt1[66] = 14;
		arrayOfInt1[67] = 12;
		arrayOfInt1[68] = 226;
		arrayOfInt1[69] = 12;
		arrayOfInt1[70] = 14;
		arrayOfInt1[71] = 12;
		arrayOfInt1[72] = 240;
		arrayOfInt1[73] = 12;
		arrayOfInt1[74] = 14;
		arrayOfInt1[75] = 12;
		arrayOfInt1[77] = 20;
		arrayOfInt1[78] = 32;
		arrayOfInt1[79] = 16;
		arrayOfInt1[80] = 32;
		arrayOfInt1[81] = 20;
		arrayOfInt1[82] = 27;
		arrayOfInt1[83] = 16;
		arrayOfInt1[84] = 59;
		arrayOfInt1[85] = 20;
		arrayOfInt1[86] = 32;
		arrayOfInt1[87] = 16;
		arrayOfInt1[88] = 91;
		arrayOfInt1[89] = 20;
		arrayOfInt1[90] = 24;
		arrayOfInt1[91] = 16;
		arrayOfInt1[93] = 36;
		arrayOfInt1[94] = 48;
		arrayOfInt1[95] = 26;
		arrayOfInt1[96] = 48;
		arrayOfInt1[97] = 36;
		arrayOfInt1[98] = 47;
		arrayOfInt1[99] = 26;
		arrayOfInt1[100] = 95;
		arrayOfInt1[101] = 36;
		arrayOfInt1[102] = 69;
		arrayOfInt1[103] = 26;
		arrayOfInt1[104] = 164;
		arrayOfInt1[105] = 30;
		arrayOfInt1[106] = 72;
		arrayOfInt1[107] = 32;
		arrayOfInt1[114] = 29;
		arrayOfInt1[115] = 41;
		arrayOfInt1[116] = 29;
		arrayOfInt1[118] = 19;
		arrayOfInt1[119] = 41;
		arrayOfInt1[120] = 48;
		arrayOfInt1[122] = 29;
		arrayOfInt1[123] = 41;
		arrayOfInt1[124] = 77;
		arrayOfInt1[126] = 19;
		arrayOfInt1[127] = 41;
		arrayOfInt1[128] = 96;
		arrayOfInt1[130] = 7;
		arrayOfInt1[131] = 33;
		arrayOfInt1[132] = 123;
		arrayOfInt1[134] = 10;
		arrayOfInt1[135] = 14;
		arrayOfInt1[136] = 133;
		arrayOfInt1[138] = 10;
		arrayOfInt1[139] = 14;
		arrayOfInt1[140] = 143;
		arrayOfInt1[142] = 10;
		arrayOfInt1[143] = 14;
		arrayOfInt1[144] = 153;
		arrayOfInt1[146] = 10;
		arrayOfInt1[147] = 14;
		arrayOfInt1[148] = 163;
		arrayOfInt1[150] = 10;
		arrayOfInt1[151] = 14;
		arrayOfInt1[152] = 173;
		arrayOfInt1[154] = 10;
		arrayOfInt1[155] = 14;
		arrayOfInt1[156] = 183;
		arrayOfInt1[158] = 10;
		arrayOfInt1[159] = 14;
		arrayOfInt1[160] = 193;
		arrayOfInt1[162] = 10;
		arrayOfInt1[163] = 14;
		arrayOfInt1[164] = 203;
		arrayOfInt1[166] = 10;
		arrayOfInt1[167] = 14;
		arrayOfInt1[168] = 213;
		arrayOfInt1[170] = 10;
		arrayOfInt1[171] = 14;
		arrayOfInt1[172] = 223;
		arrayOfInt1[174] = 10;
		arrayOfInt1[175] = 14;
		arrayOfInt1[176] = 103;
		arrayOfInt1[178] = 10;
		arrayOfInt1[179] = 14;
		arrayOfInt1[180] = 113;
		arrayOfInt1[182] = 10;
		arrayOfInt1[183] = 14;
		arrayOfInt1[184] = 123;
		arrayOfInt1[185] = 14;
		arrayOfInt1[186] = 10;
		arrayOfInt1[187] = 14;
		arrayOfInt1[188] = 133;
		arrayOfInt1[189] = 14;
		arrayOfInt1[190] = 10;
		arrayOfInt1[191] = 14;
		arrayOfInt1[192] = 143;
		arrayOfInt1[193] = 14;
		arrayOfInt1[194] = 10;
		arrayOfInt1[195] = 14;
		arrayOfInt1[196] = 153;
		arrayOfInt1[197] = 14;
		arrayOfInt1[198] = 10;
		arrayOfInt1[199] = 14;
		arrayOfInt1[200] = 163;
		arrayOfInt1[201] = 14;
		arrayOfInt1[202] = 10;
		arrayOfInt1[203] = 14;
		arrayOfInt1[204] = 173;
		arrayOfInt1[205] = 14;
		arrayOfInt1[206] = 10;
		arrayOfInt1[207] = 14;
		arrayOfInt1[208] = 183;
		arrayOfInt1[209] = 14;
		arrayOfInt1[210] = 10;
		arrayOfInt1[211] = 14;
		arrayOfInt1[212] = 193;
		arrayOfInt1[213] = 14;
		arrayOfInt1[214] = 10;
		arrayOfInt1[215] = 14;
		arrayOfInt1[216] = 203;
		arrayOfInt1[217] = 14;
		arrayOfInt1[218] = 10;
		arrayOfInt1[219] = 14;
		arrayOfInt1[220] = 213;
		arrayOfInt1[221] = 14;
		arrayOfInt1[222] = 10;
		arrayOfInt1[223] = 14;
		arrayOfInt1[224] = 223;
		arrayOfInt1[225] = 14;
		arrayOfInt1[226] = 10;
		arrayOfInt1[227] = 14;
		arrayOfInt1[228] = 103;
		arrayOfInt1[229] = 14;
		arrayOfInt1[230] = 10;
		arrayOfInt1[231] = 14;
		arrayOfInt1[232] = 113;
		arrayOfInt1[233] = 14;
		arrayOfInt1[234] = 10;
		arrayOfInt1[235] = 14;
		arrayOfInt1[236] = 117;
		arrayOfInt1[237] = 28;
		arrayOfInt1[238] = 14;
		arrayOfInt1[239] = 14;
		arrayOfInt1[240] = 103;
		arrayOfInt1[241] = 28;
		arrayOfInt1[242] = 14;
		arrayOfInt1[243] = 14;
		arrayOfInt1[244] = 131;
		arrayOfInt1[245] = 28;
		arrayOfInt1[246] = 14;
		arrayOfInt1[247] = 14;
		arrayOfInt1[248] = 145;
		arrayOfInt1[249] = 28;
		arrayOfInt1[250] = 14;
		arrayOfInt1[251] = 14;
		arrayOfInt1[258] = 122;
		arrayOfInt1[259] = 180;
		arrayOfInt1[260] = 122;
		arrayOfInt1[262] = 122;
		arrayOfInt1[263] = 180;
		arrayOfInt1[270] = 240;
		arrayOfInt1[271] = 60;
		arrayOfInt1[273] = 60;
		arrayOfInt1[274] = 240;
		arrayOfInt1[275] = 60;
		arrayOfInt1[277] = 120;
		arrayOfInt1[278] = 118;
		arrayOfInt1[279] = 45;
		arrayOfInt1[280] = 118;
		arrayOfInt1[281] = 120;
		arrayOfInt1[282] = 118;
		arrayOfInt1[283] = 45;
		arrayOfInt1[285] = 165;
		arrayOfInt1[286] = 118;
		arrayOfInt1[287] = 45;
		arrayOfInt1[288] = 118;
		arrayOfInt1[289] = 165;
		arrayOfInt1[290] = 118;
		arrayOfInt1[291] = 45;
		arrayOfInt1[298] = 126;
		arrayOfInt1[299] = 130;
		arrayOfInt1[300] = 126;
		arrayOfInt1[302] = 60;
		arrayOfInt1[303] = 23;
		arrayOfInt1[304] = 186;
		arrayOfInt1[306] = 31;
		arrayOfInt1[307] = 23;
		arrayOfInt1[308] = 126;
		arrayOfInt1[309] = 23;
		arrayOfInt1[310] = 87;
		arrayOfInt1[311] = 23;
		arrayOfInt1[312] = 126;
		arrayOfInt1[313] = 46;
		arrayOfInt1[314] = 107;
		arrayOfInt1[315] = 24;
		arrayOfInt1[316] = 126;
		arrayOfInt1[317] = 70;
		arrayOfInt1[318] = 48;
		arrayOfInt1[319] = 25;
		arrayOfInt1[320] = 174;
		arrayOfInt1[321] = 70;
		arrayOfInt1[322] = 57;
		arrayOfInt1[323] = 25;
		arrayOfInt1[325] = 130;
		arrayOfInt1[326] = 162;
		arrayOfInt1[327] = 14;
		arrayOfInt1[329] = 144;
		arrayOfInt1[330] = 178;
		arrayOfInt1[331] = 20;
		arrayOfInt1[338] = 240;
		arrayOfInt1[339] = 55;
		arrayOfInt1[341] = 55;
		arrayOfInt1[342] = 240;
		arrayOfInt1[343] = 55;
		arrayOfInt1[350] = 62;
		arrayOfInt1[351] = 17;
		arrayOfInt1[352] = 62;
		arrayOfInt1[354] = 47;
		arrayOfInt1[355] = 17;
		arrayOfInt1[356] = 109;
		arrayOfInt1[358] = 78;
		arrayOfInt1[359] = 17;
		arrayOfInt1[360] = 187;
		arrayOfInt1[362] = 32;
		arrayOfInt1[363] = 17;
		arrayOfInt1[365] = 17;
		arrayOfInt1[366] = 99;
		arrayOfInt1[367] = 17;
		arrayOfInt1[368] = 99;
		arrayOfInt1[369] = 17;
		arrayOfInt1[370] = 38;
		arrayOfInt1[371] = 17;
		arrayOfInt1[372] = 137;
		arrayOfInt1[373] = 17;
		arrayOfInt1[374] = 47;
		arrayOfInt1[375] = 17;
		arrayOfInt1[376] = 184;
		arrayOfInt1[377] = 17;
		arrayOfInt1[378] = 52;
		arrayOfInt1[379] = 17;
		arrayOfInt1[381] = 34;
		arrayOfInt1[382] = 29;
		arrayOfInt1[383] = 17;
		arrayOfInt1[384] = 29;
		arrayOfInt1[385] = 34;
		arrayOfInt1[386] = 29;
		arrayOfInt1[387] = 17;
		arrayOfInt1[388] = 58;
		arrayOfInt1[389] = 34;
		arrayOfInt1[390] = 31;
		arrayOfInt1[391] = 17;
		arrayOfInt1[392] = 89;
		arrayOfInt1[393] = 34;
		arrayOfInt1[394] = 31;
		arrayOfInt1[395] = 17;
		arrayOfInt1[396] = 120;
		arrayOfInt1[397] = 34;
		arrayOfInt1[398] = 29;
		arrayOfInt1[399] = 17;
		arrayOfInt1[400] = 149;
		arrayOfInt1[401] = 34;
		arrayOfInt1[402] = 29;
		arrayOfInt1[403] = 17;
		arrayOfInt1[405] = 51;
		arrayOfInt1[406] = 32;
		arrayOfInt1[407] = 17;
		arrayOfInt1[409] = 68;
		arrayOfInt1[410] = 32;
		arrayOfInt1[411] = 17;
		arrayOfInt1[412] = 178;
		arrayOfInt1[413] = 34;
		arrayOfInt1[414] = 47;
		arrayOfInt1[415] = 17;
		arrayOfInt1[416] = 32;
		arrayOfInt1[417] = 51;
		arrayOfInt1[418] = 95;
		arrayOfInt1[419] = 31;
		arrayOfInt1[420] = 127;
		arrayOfInt1[421] = 51;
		arrayOfInt1[422] = 36;
		arrayOfInt1[423] = 36;
		arrayOfInt1[424] = 163;
		arrayOfInt1[425] = 71;
		arrayOfInt1[426] = 14;
		arrayOfInt1[427] = 14;
		arrayOfInt1[428] = 163;
		arrayOfInt1[429] = 51;
		arrayOfInt1[430] = 57;
		arrayOfInt1[431] = 20;
		arrayOfInt1[433] = 87;
		arrayOfInt1[434] = 212;
		arrayOfInt1[435] = 20;
		arrayOfInt1[437] = 107;
		arrayOfInt1[438] = 212;
		arrayOfInt1[439] = 86;
		arrayOfInt1[446] = 160;
		arrayOfInt1[447] = 71;
		arrayOfInt1[449] = 71;
		arrayOfInt1[450] = 131;
		arrayOfInt1[451] = 71;
		arrayOfInt1[453] = 142;
		arrayOfInt1[454] = 167;
		arrayOfInt1[455] = 53;
		arrayOfInt1[457] = 195;
		arrayOfInt1[458] = 200;
		arrayOfInt1[459] = 35;
		arrayOfInt1[466] = 39;
		arrayOfInt1[467] = 39;
		arrayOfInt1[468] = 39;
		arrayOfInt1[470] = 39;
		arrayOfInt1[471] = 39;
		arrayOfInt1[472] = 78;
		arrayOfInt1[474] = 39;
		arrayOfInt1[475] = 39;
		arrayOfInt1[476] = 117;
		arrayOfInt1[478] = 39;
		arrayOfInt1[479] = 39;
		arrayOfInt1[480] = 156;
		arrayOfInt1[482] = 39;
		arrayOfInt1[483] = 39;
		arrayOfInt1[485] = 39;
		arrayOfInt1[486] = 39;
		arrayOfInt1[487] = 39;
		arrayOfInt1[488] = 39;
		arrayOfInt1[489] = 39;
		arrayOfInt1[490] = 39;
		arrayOfInt1[491] = 39;
		arrayOfInt1[492] = 78;
		arrayOfInt1[493] = 39;
		arrayOfInt1[494] = 39;
		arrayOfInt1[495] = 39;
		arrayOfInt1[496] = 117;
		arrayOfInt1[497] = 39;
		arrayOfInt1[498] = 39;
		arrayOfInt1[499] = 39;
		arrayOfInt1[500] = 156;
		arrayOfInt1[501] = 39;
		arrayOfInt1[502] = 39;
		arrayOfInt1[503] = 39;
		arrayOfInt1[505] = 78;
		arrayOfInt1[506] = 39;
		arrayOfInt1[507] = 39;
		arrayOfInt1[508] = 39;
		arrayOfInt1[509] = 78;
		arrayOfInt1[510] = 39;
		arrayOfInt1[511] = 39;
		arrayOfInt1[512] = 78;
		arrayOfInt1[513] = 78;
		arrayOfInt1[514] = 39;
		arrayOfInt1[515] = 39;
		arrayOfInt1[516] = 117;
		arrayOfInt1[517] = 78;
		arrayOfInt1[518] = 39;
		arrayOfInt1[519] = 39;
		arrayOfInt1[520] = 156;
		arrayOfInt1[521] = 78;
		arrayOfInt1[522] = 39;
		arrayOfInt1[523] = 39;
		arrayOfInt1[525] = 117;
		arrayOfInt1[526] = 39;
		arrayOfInt1[527] = 39;
		arrayOfInt1[528] = 39;
		arrayOfInt1[529] = 117;
		arrayOfInt1[530] = 39;
		arrayOfInt1[531] = 39;
		arrayOfInt1[532] = 78;
		arrayOfInt1[533] = 117;
		arrayOfInt1[534] = 39;
		arrayOfInt1[535] = 39;
		arrayOfInt1[536] = 117;
		arrayOfInt1[537] = 117;
		arrayOfInt1[538] = 39;
		arrayOfInt1[539] = 39;
		arrayOfInt1[540] = 156;
		arrayOfInt1[541] = 117;
		arrayOfInt1[542] = 39;
		arrayOfInt1[543] = 39;
		spriteRects = arrayOfInt1;

		// sine of 0..90 degrees scaled to 256
		int[] arrayOfInt2 = new int[91];
		// Index 0 stays 0 and index 90 holds the full unit, 256.
		arrayOfInt2[1] = 4;
		arrayOfInt2[2] = 8;
		arrayOfInt2[3] = 13;
		arrayOfInt2[4] = 17;
		arrayOfInt2[5] = 22;
		arrayOfInt2[6] = 26;
		arrayOfInt2[7] = 31;
		arrayOfInt2[8] = 35;
		arrayOfInt2[9] = 40;
		arrayOfInt2[10] = 44;
		arrayOfInt2[11] = 48;
		arrayOfInt2[12] = 53;
		arrayOfInt2[13] = 57;
		arrayOfInt2[14] = 61;
		arrayOfInt2[15] = 66;
		arrayOfInt2[16] = 70;
		arrayOfInt2[17] = 74;
		arrayOfInt2[18] = 79;
		arrayOfInt2[19] = 83;
		arrayOfInt2[20] = 87;
		arrayOfInt2[21] = 91;
		arrayOfInt2[22] = 95;
		arrayOfInt2[23] = 100;
		arrayOfInt2[24] = 104;
		arrayOfInt2[25] = 108;
		arrayOfInt2[26] = 112;
		arrayOfInt2[27] = 116;
		arrayOfInt2[28] = 120;
		arrayOfInt2[29] = 124;
		arrayOfInt2[30] = 127;
		arrayOfInt2[31] = 131;
		arrayOfInt2[32] = 135;
		arrayOfInt2[33] = 139;
		arrayOfInt2[34] = 143;
		arrayOfInt2[35] = 146;
		arrayOfInt2[36] = 150;
		arrayOfInt2[37] = 154;
		arrayOfInt2[38] = 157;
		arrayOfInt2[39] = 161;
		arrayOfInt2[40] = 164;
		arrayOfInt2[41] = 167;
		arrayOfInt2[42] = 171;
		arrayOfInt2[43] = 174;
		arrayOfInt2[44] = 177;
		arrayOfInt2[45] = 181;
		arrayOfInt2[46] = 184;
		arrayOfInt2[47] = 187;
		arrayOfInt2[48] = 190;
		arrayOfInt2[49] = 193;
		arrayOfInt2[50] = 196;
		arrayOfInt2[51] = 198;
		arrayOfInt2[52] = 201;
		arrayOfInt2[53] = 204;
		arrayOfInt2[54] = 207;
		arrayOfInt2[55] = 209;
		arrayOfInt2[56] = 212;
		arrayOfInt2[57] = 214;
		arrayOfInt2[58] = 217;
		arrayOfInt2[59] = 219;
		arrayOfInt2[60] = 221;
		arrayOfInt2[61] = 223;
		arrayOfInt2[62] = 226;
		arrayOfInt2[63] = 228;
		arrayOfInt2[64] = 230;
		arrayOfInt2[65] = 232;
		arrayOfInt2[66] = 233;
		arrayOfInt2[67] = 235;
		arrayOfInt2[68] = 237;
		arrayOfInt2[69] = 238;
		arrayOfInt2[70] = 240;
		arrayOfInt2[71] = 242;
		arrayOfInt2[72] = 243;
		arrayOfInt2[73] = 244;
		arrayOfInt2[74] = 246;
		arrayOfInt2[75] = 247;
		arrayOfInt2[76] = 248;
		arrayOfInt2[77] = 249;
		arrayOfInt2[78] = 250;
		arrayOfInt2[79] = 251;
		arrayOfInt2[80] = 252;
		arrayOfInt2[81] = 252;
		arrayOfInt2[82] = 253;
		arrayOfInt2[83] = 254;
		arrayOfInt2[84] = 254;
		arrayOfInt2[85] = 255;
		arrayOfInt2[86] = 255;
		arrayOfInt2[87] = 255;
		arrayOfInt2[88] = 255;
		arrayOfInt2[89] = 255;
		arrayOfInt2[90] = 256;
		sineTable = arrayOfInt2;
	}

	/**
	 * Only sizes the sheet and clip arrays; enterState(99) builds the canvas and all play arrays
	 * and must run before any drawing or play.
	 */
	DaifugoGame() {
		this.sprites = new BitmapHolder[9];
		this.musicMuted = false;
		this.pendingMusic = false;
		this.soundClips = new MediaHandle[13];
	}

	/**
	 * Centers on the whole bitmap width, not the play area; e.g. a 480-pixel bitmap and text 100
	 * wide give x 190.
	 */
	private int textCenterX(String text) {
		return (getBitmapWidth() - (int) paint.measureText(text))
				/ 2;
	}

	/**
	 * Takes the four rect values at spriteIndex * 4 from the sheet sheetIndexFor picks; x and y
	 * are absolute, so callers add originX and originY.
	 */
	private void drawSprite(int spriteIndex, int x, int y) {
		int base = spriteIndex * 4;
		int group=sheetIndexFor(spriteIndex);
		this.canvas.drawImageRegion(this.sprites[group], x, y,
				spriteRects[base], spriteRects[(base + 1)],
				spriteRects[(base + 2)], spriteRects[(base + 3)]);
	}

	/**
	 * Fills 15 horizontal bands of height / 15 each, brightening by 10 per band up to band 8 (140,
	 * 140, 255, with blue clamped) and darkening after it, then draws two inset white outlines.
	 * E.g. height 64 gives 4-pixel bands covering 60 rows.
	 */
	private void drawGradientBar(int x, int y, int width, int height) {
		int h = height / 15;
		this.gradientR = 60;
		this.gradientG = 60;
		this.gradientB = 200;
		int k = y;

		for (int i = 0; i < 15; i++) {
			int color = Color.rgb(this.gradientR, this.gradientG,
					this.gradientB);
			paint.setColor(color);
			this.canvas.fillRect(x, k, width, h);
			k += h;

			if (7 < i) {
				this.gradientR -= 10;
				this.gradientG -= 10;
				this.gradientB -= 10;

				if (this.gradientR < 0) {
					this.gradientR = 0;
				}
				if (this.gradientG < 0) {
					this.gradientG = 0;
				}
				if (this.gradientB < 0) {
					this.gradientB = 0;
				}
			} else {
				this.gradientR += 10;
				this.gradientG += 10;
				this.gradientB += 10;
				if (this.gradientR > 255) {
					this.gradientR = 255;
				}
				if (this.gradientG > 255) {
					this.gradientG = 255;
				}
				if (this.gradientB > 255) {
					this.gradientB = 255;
				}
			}
		}

		// Rows left by the integer division get the last band color, which paint still holds; for
		// height 64 that is the bottom 4 rows.
		if (h * 15 < height) {
			this.canvas.fillRect(x, k, width, height - h * 15);
		}
		int color = Color.rgb(250, 250, 250);
		paint.setColor(color);
		// The two nested rectangles, offset by one pixel in opposite axes, make a double-width
		// frame.
		paint.setStyle(Paint.Style.STROKE);
		this.canvas
				.drawRect(x + 1, y + 2, width - 3, height - 5);
		this.canvas
				.drawRect(x + 2, y + 1, width - 5, height - 3);
		// Later fills depend on the FILL style, so it is put back.
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Draws a card at x, y relative to the play area; highlight picks base sprite 28 rather than
	 * 29 and raised adds 2 to it.
	 */
	private void drawCard(int x, int y, int card, boolean highlight,
			boolean raised) {
		int spriteOffset = 0;
		int suit = card % 4;
		int rank = card / 4;
		if (raised) {
			spriteOffset = 2;
		}

		// -1 marks an empty slot, so nothing is drawn.
		if (card == -1) {
			return;
		}
		if (rank != 13) {
			// Suits 0 and 1 share one set of 13 face sprites and suits 2 and 3 the next, so faces
			// run from 33 to 58; e.g. card 30 is rank 7, suit 2, face 33 + 7 + 13 = 53.
			int faceIndex = rank + suit / 2 * 13;
			if (!highlight) {
				spriteOffset += 29;
				drawSprite(spriteOffset, this.originX + x, this.originY
						+ y);
			} else {
				spriteOffset += 28;
				drawSprite(spriteOffset, this.originX + x, this.originY
						+ y);
			}
			drawSprite(faceIndex + 33, this.originX + x + 3,
					this.originY + y + 4);
			// Suit marks are sprites 59 to 62.
			drawSprite(suit + 59, this.originX + x + 1, this.originY
					+ y + 23);
		} else {
			// The joker (rank 13, card 52) uses a single picture, sprite 32, over the card base.
			spriteOffset += 28;
			drawSprite(spriteOffset, this.originX + x, this.originY + y);
			drawSprite(32, this.originX + x + 2, this.originY + y + 3);
		}
	}

	private void drawShadowText(String text, int x,
			int y, int color) {
		// The dark copy one pixel down and right is drawn first so the colored text sits on top of
		// it.
		paint.setColor(Color.rgb(64, 64, 64));
		this.canvas.drawText(text, x + 1, y + 1);
		paint.setColor(color);
		this.canvas.drawText(text, x, y);
	}

	// Sorts every hand by rank; the human hand may be sorted by suit first, joker last.
	private void sortHands(boolean sortSuit) {
		for (int player = 0; player < 4; player++) {
			for (int i = 0; i < this.cardCounts[player] - 1; i++) {
				// Compares slot i with every later slot from the end and swaps when out of order,
				// so slot i ends with the smallest key of the rest.
				for (int j = this.cardCounts[player] - 1; i < j; j--) {
					if (sortSuit && player == 0) {
						byte suitA = (byte) (this.hands[player][i] % 4);
						byte suitB = (byte) (this.hands[player][j] % 4);
						// The joker is given suit 99 so it sorts after all four suits.
						if (this.hands[player][i] == 52) {
							suitA = 99;
						}
						if (this.hands[player][j] == 52) {
							suitB = 99;
						}
						if (suitA > suitB) {
							byte swap = this.hands[player][j];
							this.hands[player][j] = this.hands[player][i];
							this.hands[player][i] = swap;
						} else if (suitA == suitB) {
							byte rankA = (byte) (this.hands[player][i] >> 2);
							byte rankB = (byte) (this.hands[player][j] >> 2);
							// In revolution normal ranks are negated so stronger ranks sort first,
							// while the joker (13) stays last; e.g. ranks 2, 9, 13 sort as 9, 2,
							// 13.
							if (this.revolution) {
								if (rankA < 13) {
									rankA *= -1;
								}
								if (rankB < 13) {
									rankB *= -1;
								}
							}
							if (rankA > rankB) {
								byte swap = this.hands[player][j];
								this.hands[player][j] = this.hands[player][i];
								this.hands[player][i] = swap;
							}
						}
					} else {
						byte rankA = (byte) (this.hands[player][i] >> 2);
						byte rankB = (byte) (this.hands[player][j] >> 2);
						if (this.revolution) {
							if (rankA < 13) {
								rankA *= -1;
							}
							if (rankB < 13) {
								rankB *= -1;
							}
						}
						if (rankA > rankB) {
							byte swap = this.hands[player][j];
							this.hands[player][j] = this.hands[player][i];
							this.hands[player][i] = swap;
						}
					}
				}
			}
		}
	}

	// Looks for a same-suit run of the given length that beats the table; jokers may fill gaps.
	private boolean canFormSequence(int player, int length) {
		byte jokerSlots[] = new byte[2];
		byte jokers = 0;
		int needed = length - 1;
		int dir=1;

		// Runs are stored as length + 2, so only an empty table or a run of the same length
		// qualifies.
		if (comboType != -1 && comboType != length + 2) {
			return false;
		}

		if (revolution) {
			dir=-1;
		}

		// Under a suit lock computer players 1 to 3 never play runs; for player 0 or the scratch
		// row 4 the first card must carry the locked suit.
		if (suitRule && suitLocked) {
			if (player != 0 && player != 4) {
				return false;
			}
			if (lockedSuit != hands[player][0] % 4) {
				return false;
			}
		}

		// Records hand positions holding the joker (value 52).
		for (int m = 0; m < cardCounts[player]; m++) {
			if (51 < hands[player][m]) {
				jokerSlots[jokers] = (byte) m;
				jokers++;
			}
		}

		// Scans the hand twice over (m runs to twice the card count). The gap-filling branch below
		// checks m against the card count, so jokers are only tried on the second pass.
		for (int m = 0; m < cardCounts[player] * 2; m++) {
			int index = m % cardCounts[player];
			// (card + 4) * dir / 4 is rank + 1, negated in revolution; an empty table card (-1)
			// gives 0, turned into -128 so any card beats it. E.g. table card 21 (rank 5) gives 6,
			// so a start card must give 7 or more.
			byte thresh = (byte) ((playedCards[lastPlayer][0] + 4)*dir / 4);
			if (thresh==0) {
				thresh=-128;
			}
			if ((hands[player][index] + 4)*dir / 4 > thresh) {

				selectedIndices[0] = selectedIndices[1] = selectedIndices[2] = selectedIndices[3] = -1;

				byte rank = (byte) (hands[player][index] / 4);
				byte suit = (byte) (hands[player][index] % 4);

				// Limits the start rank: ascending it must be at most 10 plus the jokers held,
				// descending in revolution at least 2.
				if ((dir != 1 || jokers + 10 >= rank) && (dir != -1 || rank >= 2)) {
					selectedIndices[0] = index;
					int p = 0;
					int shift = 0;
					int extra = jokers;

					// Each further card must sit in the very next hand slot, with rank rank +
					// steps * dir and the start's suit.
					for (int q = index + 1; q < cardCounts[player] && p < needed; q++) {
						if ((q - index) * dir + rank == (byte) (hands[player][q + shift] / 4)
								&& suit == (byte) (hands[player][q + shift] % 4)) {
							p++;
							selectedIndices[p] = q + shift;
						} else {
							// Gaps are filled only on the second pass over the hand and only while
							// jokers remain.
							if (cardCounts[player] > m || extra <= 0) {
								break;
							}
							p++;
							extra--;
							selectedIndices[p] = jokerSlots[extra];
							// shift-- makes the next q look at the same hand slot again, since the
							// joker took this step instead of it.
							shift--;
						}
					}
					// p counts cards after the start, so reaching needed means a full run; e.g.
					// length 3 needs p = 2.
					if (needed - 1 < p) {
						return true;
					}
				}
			}
		}

		return false;
	}

	// Looks for size cards of equal rank, from index start, that beat the table.
	private boolean canFormGroup(int player, int size, int start, boolean useJoker) {
		int dir = -1;

		selectedIndices[0] = selectedIndices[1] = selectedIndices[2] = selectedIndices[3] = -1;

		// Groups are stored as their size, so only an empty table or a group of the same size
		// qualifies.
		if (comboType != -1 && comboType != size) {
			return false;
		}

		if (!revolution) {
			dir = 1;
		}

		boolean hasJoker = false;
		// The joker can only be found in the last slot, which both sortHands and the human's
		// selection order give it.
		if (hands[player][cardCounts[player] - 1] == 52) {
			hasJoker = true;
		}

		// Every card from start to start + size - 1 must be of the locked suit or the joker, and
		// that range must lie inside the hand.
		if (suitRule && suitLocked) {
			int numSelected = size + start;
			int m;
			for (m = start; (m < numSelected) && (m < cardCounts[player]); ++m) {
				byte suit = (byte) (hands[player][m] % 4);
				if ((lockedSuit != suit)
						&& (hands[player][m] != 52)) {
					break;
				}
			}
			if (m < numSelected) {
				return false;
			}
		}

		byte thresh = (byte) ((playedCards[lastPlayer][0] + 4)*dir / 4);
		if (thresh == 0) {
			thresh = -128;
		}
		// In revolution the joker gives -14, turned into 14 so it stays above everything; e.g.
		// table card 20 (rank 5) gives -6, and hand card 16 (rank 4) gives -5, which beats it.
		if (thresh == -14) {
			thresh = 14;
		}
		byte rank = (byte) ((hands[player][start] + 4)*dir / 4);
		if (rank == -14) {
			rank = 14;
		}
		// The start card alone decides whether the group beats the table.
		if (rank <= thresh) {
			return false;
		}

		int p = 0;

		// Scans on from start: equal ranks are taken, the first mismatch may take the joker once
		// when useJoker allows, any later mismatch fails. E.g. ranks 4, 4, 7 with the joker last
		// make a triple of both 4s and the joker.
		for (int m = start; m < cardCounts[player]; ++m) {
			if (rank == (byte) ((hands[player][m] + 4)*dir / 4)) {
				selectedIndices[p] = m;
				p++;
			} else {
				if (hasJoker & useJoker) {
					selectedIndices[p] = cardCounts[player] - 1;
					p++;
					hasJoker = false;
				} else {
					return false;
				}
			}
			if (p == size) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Panel rows put player p at (p + 3) % 4, so the human is drawn in the bottom row.
	 */
	private void setPlayerFace(int player, int face) {
		playerFaces[player] = (short) face;
		if (quickMode) {
			drawSprite(116 + player * 5 + face, this.originX + 3, this.originY + 3
					+ (player + 3) % 4 * 45);
		}
	}

	/**
	 * Reads the whole resource, 30720 bytes a read() call at most, and closes it. On failure, the
	 * error dialog (state 10) shows and null is returned.
	 */
	private byte[] readResource(String name) {
		byte[] data = null;

		try (DataInputStream dis = ResourceStreams.openStream("resource:///" + name)) {
			byte buf[] = new byte[30720];
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int len = dis.read(buf);
			while (len != -1) {
				bytes.write(buf, 0, len);
				len = dis.read(buf);
			}
			data = bytes.toByteArray();
			System.out.println(data.length);
		} catch (Exception e) {
			dialogState = 10;
			setPath(0, "OK");
			setPath(1, null);
		}

		return data;
	}

	/**
	 * Plays a clip number times in all: soundTimer gets number - 1 and onCompletion replays the
	 * music player while it is positive. Index 14 stops the music player, and 15 the effect player
	 * when soundOn; both then return because number is forced to 0.
	 */
	private void playSound(int clipIndex, int number) {
		System.out.println(2634);
		if (clipIndex == 14) {
			this.musicPlayer.stop();
			this.musicPlayer.reset();
			number = 0;
		}

		if ((this.soundOn) && (clipIndex == 15)) {
			this.effectPlayer.stop();
			this.effectPlayer.reset();
			number = 0;
		}

		if (number <= 0) {
			return;
		}

		// Clips 5 and 6 loop on the music player and need soundRule; other clips need musicRule.
		// Each play reloads the clip from resources before handing it to a player.
		try {
			if (this.soundOn) {
				if ((clipIndex == 5) || (clipIndex == 6)) {
					if (!this.soundRule) {
						return;
					}

					this.soundTimer = (short) (number - 1);
					this.musicPlayer.stop();
					this.musicPlayer.reset();
					this.soundClips[clipIndex] = SoundLoader.loadSound("resource:///sound"+ clipIndex);
					this.soundClips[clipIndex].setMaxVolume();
					this.soundClips[clipIndex].enableLooping();
					this.musicPlayer.setSource(this.soundClips[clipIndex]);
					this.musicPlayer.play();
					return;
				}
				if (!this.musicRule) {
					return;
				}

				this.effectPlayer.stop();
				this.effectPlayer.reset();
				this.soundClips[clipIndex] = SoundLoader.loadSound("resource:///sound"+ clipIndex);
				this.soundClips[clipIndex].setMaxVolume();
				this.effectPlayer.setSource(this.soundClips[clipIndex]);
				this.effectPlayer.play();
				return;
			}

			// With a single player, effects also replace whatever the music player is playing.
			if ((clipIndex == 5) || (clipIndex == 6)) {
				if (!this.soundRule) {
					return;
				}

				this.soundTimer = (short) (number - 1);
				this.musicPlayer.stop();
				this.musicPlayer.reset();
				this.soundClips[clipIndex] = SoundLoader.loadSound("resource:///sound"+ clipIndex);
				this.soundClips[clipIndex].setMaxVolume();
				this.soundClips[clipIndex].enableLooping();
				this.musicPlayer.setSource(this.soundClips[clipIndex]);
				this.musicPlayer.play();
				return;
			}

			if (!this.musicRule) {
				return;
			}

			this.soundTimer = (short) (number - 1);
			this.musicPlayer.stop();
			this.musicPlayer.reset();
			this.soundClips[clipIndex] = SoundLoader.loadSound("resource:///sound"+ clipIndex);
			this.soundClips[clipIndex].setMaxVolume();
			this.musicPlayer.setSource(this.soundClips[clipIndex]);
			this.musicPlayer.play();
			return;
		} catch (Exception e) {
			System.out.println(2674);
		}
	}

	/**
	 * Central state switch: each state enters one screen or step and resets the dialog and
	 * soft-key labels first. Every path ends by marking the whole screen dirty, so the caller never
	 * needs to request a repaint.
	 */
	private void enterState(int state) {
		int i = 0;
		this.menuIndex = 0;
		this.dialogState = 0;
		System.out.println("1821 type:" + state);

		setPath(0, null);
		setPath(1, null);

		switch (state) {
		// Main menu: stops music, reloads settings and clears round state so the next game starts
		// from round 1.
		case 2:
			this.pendingMusic = false;
			System.out.println(1918);
			playSound(14, 1);

			transferStats(0);
			this.phase = 3;
			this.currentPlayer = 0;
			this.roundCount = 0;
			this.streak = 0;
			this.yesSelected = false;

			i = 0;
			while (i < 4) {
				this.finishRank[i] = -1;
				this.rankCopy[i] = -1;
				i++;
			}
			// Empties the pass-rule list by zeroing its count.
			this.passedList[4] = 0;

			setPath(0, "设定");
			setPath(1, "结束");
			playSound(4, 1);

			break;
		// Deals a new round and starts the deal animation (subState 4), which returns to phase 5.
		case 3: {

			this.phase = 11;
			this.waitTicks = 0;
			this.subState = 4;
			this.returnState = 5;
			this.animTimer = 24;
			this.flashTimer = 0;
			this.roundCount = (short) (this.roundCount + 1);
			// Three display digits hold at most 999.
			if (999 < this.roundCount) {
				this.roundCount = 999;
			}

			this.revolution = false;
			this.yesSelected = false;
			this.cursorIndex = 0;
			this.warningState = 0;
			this.timerDelay = 12;
			this.lastPlayer = 0;
			this.comboType = -1;
			this.passCount = 0;
			this.savedFlag = false;

			i = 0;
			while (i < 14) {
				this.selectedCards[i] = false;
				i++;
			}
			this.suitLocked = false;
			this.lockedSuit = -1;

			// 200 swaps of two random positions; masking the sign bit keeps the modulo in 0..52.
			Random random = new Random();
			byte[] deck = new byte[53];

			i = 0;
			while (i < 53) {
				deck[i] = (byte) i;
				i++;
			}

			i = 0;
			while (i < 200) {
				int j = (random.nextInt() & 0x7FFFFFFF) % 53;
				int k = (random.nextInt() & 0x7FFFFFFF) % 53;
				byte b = deck[j];
				deck[j] = deck[k];
				deck[k] = b;
				i++;
			}

			i = 0;
			while (i < 4) {
				// Last place of the previous round (rank 3) will lead; old ranks move to rankCopy
				// before being cleared.
				if (this.finishRank[i] == 3) {
					this.currentPlayer = (byte) i;
				}
				this.rankCopy[i] = this.finishRank[i];
				this.finishRank[i] = -1;
				this.playedCards[i][3] = -1;
				this.playedCards[i][2] = -1;
				this.playedCards[i][1] = -1;
				this.playedCards[i][0] = -1;
				this.cardCounts[i] = 0;
				this.finishedState[i] = -1;
				this.playerFaces[i] = 0;
				i++;
			}

			// the player dealt card 3 starts the first round
			int firstPlayer = 0;
			i = 0;
			while (i < 53) {
				// Deals round-robin, so player 0 gets 14 cards (deck positions 0, 4, ..., 52) and
				// the others 13.
				int p = i % 4;
				if (deck[i] == 3) {
					firstPlayer = p;
				}
				this.hands[p][this.cardCounts[p]] = deck[i];
				this.cardCounts[p] = (byte) (this.cardCounts[p] + 1);
				i++;
			}

			sortHands(this.sortEnabled);

			// Starts the exchange count at the human's previous rank: rank 0 must still pick 2
			// cards, rank 1 only one, since the prompt asks for 2 - selectedCount.
			this.selectedCount = this.rankCopy[0];

			// Only the first round uses the holder of card 3; later rounds keep the last-place
			// player found above.
			if (this.roundCount == 1) {
				this.currentPlayer = (byte) firstPlayer;
			}

			this.dirtyAll = true;
			this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);

			// Paints the new hands before the exchange step.
			redraw();

			setPath(1, "首页");
			// From round 2 the previous top two choose cards to give away (phase 9) and the others
			// see the exchange notice (dialog 101); both routes run submitSelection.
			if (this.roundCount != 1) {
				if (this.rankCopy[0] < 2) {
					this.phase = 9;
				} else {
					this.dialogState = 101;
				}
			}
			break;
		}
		// Starts a new trick: clears the table, passes, combo and suit lock, and the same
		// currentPlayer leads.
		case 5:
			// Leaving the exchange goes into the running deal animation.
			if (this.phase == 9) {
				this.phase = 11;
			}

			this.waitTicks = 0;

			// Phase stays 11 while the deal animation is due, so it can finish and return to phase
			// 5 itself.
			if ((this.phase != 11) || (this.subState != 4)) {
				this.phase = 5;
			}

			this.turnDelay = 6;
			this.timerDelay = -1;
			this.comboType = -1;
			this.cursorIndex = 0;
			this.selectedCount = 0;

			i = 0;
			while (i < 14) {
				this.selectedCards[i] = false;
				i++;
			}

			i = 0;
			while (i < 4) {
				this.playedCards[i][3] = -1;
				this.playedCards[i][2] = -1;
				this.playedCards[i][1] = -1;
				this.playedCards[i][0] = -1;
				this.finishedState[i] = -1;
				i++;
			}

			this.suitLocked = false;
			this.lockedSuit = -1;

			setPath(1, "首页");

			if ((this.currentPlayer == 0) && (this.comboType != -1)) {
				setPath(0, "通过");
			}
			break;
		// Round over: anyone still holding cards is ranked last.
		case 6:
			this.phase = 7;
			// Blocks the game thread for half a second before the prompt appears.
			try {
				Thread.sleep(500L);
			} catch (Exception e) {
			}
			this.pendingMusic = false;
			playSound(14, 1);

			i = 0;
			while (i < 4) {
				if (this.cardCounts[i] > 0) {
					this.finishRank[i] = 3;
				}
				i++;
			}

			setPath(0, "下一步");
			break;
		// Results: applies the bonus and pass rules to this round's ranks, updates the streak and
		// saves settings.
		case 7:
			this.phase = 8;
			playSound(0, 1);

			if (this.bonusRule) {
				i = 0;

				// Finds the first player whose old rank was 0 but who did not finish first now,
				// and moves them to last.
				while ((i < 4)
						&& ((this.rankCopy[i] != 0) || (this.finishRank[i] == 0))) {
					i++;
				}

				if (i < 4) {
					demoteRanks(i);
				}
			}

			// Demotes players who went out on a top card, latest recorded first; each demotion
			// lifts the players below.
			if (this.passRule && this.passedList[4] > 0) {
				for (i = this.passedList[4]; i > 0; i--) {
					demoteRanks(this.passedList[i - 1]);
				}
			}

			this.passedList[4] = 0;

			if (this.finishRank[0] == 0) {
				this.streak = (short) (this.streak + 1);
			} else {
				this.streak = 0;
			}

			if (this.bestStreak < this.streak) {
				this.bestStreak = this.streak;
			}

			transferStats(1);
			setPath(0, "保存");
			setPath(1, "首页");

			// Face 0 when the rank held or improved and is not last, else a random 2 or 3; face 1
			// overrides for an improved rank or first place. E.g. old 2, new 1 gives face 1; old
			// 1, new 2 gives 2 or 3.
			i =0;
			while (i < 4) {
				byte rank = this.finishRank[i];
				int face = (this.rankCopy[i] >= rank && rank != 3) ? 0
						: (new Random().nextInt() & 0x7FFFFFFF) % 2 + 2;

				if ((this.rankCopy[i] > rank) || (rank == 0)) {
					face = 1;
				}

				this.playerFaces[i] = (short) face;

				i++;
			}
			break;
		// Options: copies the settings into optionToggles, which only a confirm writes back.
		case 8:
			transferStats(0);
			this.phase = 10;
			this.optionIndex = 0;
			this.optionToggles[0] = this.soundRule;
			this.optionToggles[1] = this.musicRule;
			this.optionToggles[2] = this.sortEnabled;
			this.optionToggles[3] = this.quickMode;
			this.optionToggles[4] = this.passRule;
			this.optionToggles[5] = this.revolutionRule;
			this.optionToggles[6] = this.bonusRule;
			this.optionToggles[7] = this.suitRule;

			setPath(0, "决定");
			setPath(1, "返回");

			break;
		// Startup: canvas, font, centered origin and every play array, which all later code uses.
		case 99: {
			this.soundOn = false;
			canvas = getCanvasPainter();
			Typeface df = Typeface.DEFAULT;
			this.font = new TypefaceHolder(Typeface.create(df, Typeface.NORMAL));

			TypefaceHolder.setCurrent(this.font);

			this.canvas.setFont(this.font);

			// E.g. a 480 by 800 bitmap gives origin 120, 280.
			this.originX = ((getBitmapWidth() - 240) / 2);
			this.originY = ((getBitmapHeight() - 240) / 2);
			// A surface that went away during the logo has set phase 99 already, and it stays.
			if (this.phase != 99) this.phase = 2;

			this.bestStreak = 0;
			this.dirtyFlags = new boolean[7];
			this.selectedCards = new boolean[14];
			this.selectedIndices = new int[4];
			// Row 4 of hands and slot 4 of cardCounts form the scratch hand for the human's chosen
			// cards.
			this.hands = new byte[5][14];
			this.playedCards = new byte[4][4];
			this.cardCounts = new byte[5];
			this.finishRank = new byte[4];
			this.rankCopy = new byte[4];
			this.finishedState = new byte[4];
			this.optionToggles = new boolean[8];
			// Four players plus the count slot.
			this.passedList = new short[5];
			this.playerFaces = new short[4];
			break;
		}
		default:
			break;
		}

		this.dirtyAll = true;
		this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);
	}

	/**
	 * Moves a player to rank 3 and lifts every player ranked below their old rank by one. E.g.
	 * ranks 0, 1, 2, 3 with player 0 demoted become 3, 0, 1, 2.
	 */
	private void demoteRanks(int player) {
		int i = this.finishRank[player];
		this.finishRank[player] = 3;
		int j = 0;
		while (j < 4) {
			if ((j != player) && (i < this.finishRank[j])) {
				this.finishRank[j]--;
			}
			j++;
		}
	}

	/**
	 * Moves data by mode: 99 sets defaults, 0 reads and 1 writes settings at offset 0 (a short,
	 * nine booleans and an int, 15 bytes), 3 writes and 2 reads round progress at offset 20 (two
	 * shorts and four rank pairs, 12 bytes). Failures are only logged, leaving fields as far as
	 * they were read.
	 */
	private void transferStats(int mode) {
		try {
			if (mode == 99) {
				this.bestStreak = 0;
				this.savedFlag = false;
				this.soundRule = false;
				this.musicRule = false;
				this.sortEnabled = false;
				this.quickMode = true;
				this.passRule = false;
				this.revolutionRule = false;
				this.bonusRule = false;
				this.suitRule = false;
			} else if (mode == 0) {
				DataInputStream in = openScratchpadReader(0);

				this.bestStreak = in.readShort();
				this.savedFlag = in.readBoolean();
				this.soundRule = in.readBoolean();
				this.musicRule = in.readBoolean();
				this.sortEnabled = in.readBoolean();
				this.quickMode = in.readBoolean();
				this.passRule = in.readBoolean();
				this.revolutionRule = in.readBoolean();
				this.bonusRule = in.readBoolean();
				this.suitRule = in.readBoolean();
				this.bestScore = in.readInt();

				in.close();
				System.out.println(2224);
			} else if (mode == 1) {
				ScratchpadWriter out = openScratchpadWriter(0);
				out.writeShort(this.bestStreak);
				out.writeBoolean(this.savedFlag);
				out.writeBoolean(this.soundRule);
				out.writeBoolean(this.musicRule);
				out.writeBoolean(this.sortEnabled);
				out.writeBoolean(this.quickMode);
				out.writeBoolean(this.passRule);
				out.writeBoolean(this.revolutionRule);
				out.writeBoolean(this.bonusRule);
				out.writeBoolean(this.suitRule);
				out.writeInt(this.bestScore);
				out.close();
			} else if (mode == 3) {
				ScratchpadWriter out = openScratchpadWriter(20);

				out.writeShort(this.roundCount);
				out.writeShort(this.streak);

				int i = 0;
				// Each player's current and previous rank are stored together, in player order.
				while (i < 4) {
					out.writeByte(this.finishRank[i]);
					out.writeByte(this.rankCopy[i]);
					i++;
				}

				out.close();
			} else if (mode == 2) {
				DataInputStream in = openScratchpadReader(20);

				this.roundCount = in.readShort();
				this.streak = in.readShort();

				int i = 0;
				while (i < 4) {
					this.finishRank[i] = in.readByte();
					this.rankCopy[i] = in.readByte();
					i++;
				}
				in.close();
			}
		} catch (Exception e) {
			System.out.println(2275);
		}
	}

	/**
	 * Sheets by sprite index: 0 to 26 sheet 0, 27 to 62 sheet 1, 63 to 65 sheet 2, 66 to 72 sheet
	 * 3, 73 to 82 sheet 4, 83 to 85 sheet 5, 86 to 109 sheet 6, 110 to 114 sheet 7, 115 and up
	 * sheet 8.
	 */
	private static int sheetIndexFor(int spriteIndex) {
		return (spriteIndex < 27) && (0 <= spriteIndex) ? 0
				: (spriteIndex < 63) ? 1 : (spriteIndex < 66) ? 2
						: (spriteIndex < 73) ? 3 : (spriteIndex < 83) ? 4
								: (spriteIndex < 86) ? 5
										: (spriteIndex < 110) ? 6
												: (spriteIndex < 115) ? 7 : 8;
	}

	/**
	 * Opens the scratchpad at byte offset number; on failure it returns null, so the caller's
	 * first read throws into its own catch.
	 */
	private static DataInputStream openScratchpadReader(
			int number) {
		DataInputStream stream = null;
		try {
			stream = ResourceStreams.openStream("scratchpad:///0;pos=" + number);
		} catch (Exception e) {
		}
		return stream;
	}

	/**
	 * Same as the reader: null on failure, so the first write throws into the caller's catch.
	 */
	private static ScratchpadWriter openScratchpadWriter(
			int number) {
		ScratchpadWriter writer = null;
		try {
			System.out.println(number);
			writer = ResourceStreams.createWriter("scratchpad:///0;pos=" + number);
		} catch (Exception e) {
		}
		return writer;
	}

	/**
	 * Returns sin(i degrees) * 256 for any integer angle by folding it into 0..90; e.g. 120 folds
	 * to 60 giving 221, 330 becomes 30 on the negative side giving -127, and -30 first becomes
	 * 330.
	 */
	private static int sineScaled(int i) {
		int j = 0;

		if (360 <= i) {
			i %= 360;
		}
		if (i < 0) {
			// Adds whole turns until the angle is positive; e.g. -400 gives 1 * 360 + 360, ending
			// at 320.
			i += i / -360 * 360 + 360;
		}

		if (i <= 180) {
			if (90 < i) {
				i = 180 - i;
			}
			j = sineTable[i];
		} else {
			i = 360 - i;
			if (90 < i) {
				i = 180 - i;
			}
			j = -sineTable[i];
		}
		return j;
	}

	/**
	 * Reads the key bits each frame, derives new presses and auto-repeat, and serves the open
	 * dialog or else the current phase. Handlers mark only the dirtyFlags region they changed, but
	 * closing a dialog repaints everything.
	 */
	private void pollInput() {
		int warning = 0;
		int input = getInputState();

		try {
			Thread.sleep(0L);
		} catch (Exception e) {
		}
		// A bit counts as pressed when it was up last poll and down now, and as held when down in
		// both.
		this.pressedKeys = (input & ~this.prevKeys);
		this.heldKeys = (input & this.prevKeys);
		this.prevKeys = input;
		// While nothing is held the hold start follows the clock. After 300 ms of holding,
		// lastTick is put 250 ms back so the next frame, 83 ms later, repeats again; before that
		// heldKeys is cleared. E.g. holding right moves the cursor on press, then every frame from
		// about 300 ms on.
		if (this.heldKeys == 0) {
			this.lastTick = System.currentTimeMillis();
		}

		if (300L < System.currentTimeMillis() - this.lastTick) {
			this.lastTick = (System.currentTimeMillis() - 250L);
		} else {
			this.heldKeys = 0;
		}

		if (this.dialogState != 0) {
			switch (this.dialogState) {
			// Yes/no dialogs: left or 4 picks yes, right or 6 picks no, fire or 5 confirms. Yes on
			// 1 quits, on 2 returns to the menu, on 3 saves settings and round progress first; no
			// only closes.
			case 1:
			case 2:
			case 3:
				if ((this.pressedKeys & (1 << KeyCodes.keyLeft | 1 << KeyCodes.key4)) != 0) {
					this.yesSelected = true;
				} else if ((this.pressedKeys & (1 << KeyCodes.keyRight | 1 << KeyCodes.key6)) != 0) {
					this.yesSelected = false;
				} else if ((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0) {
					if (this.yesSelected) {
						System.out.println("338");

						if (this.dialogState == 1) {
							this.phase = 99;
						} else if (this.dialogState == 2) {
							enterState(2);
						} else {
							this.savedFlag = true;
							transferStats(1);
							transferStats(3);
							enterState(2);
						}
					} else {
						this.dialogState = 0;
						System.out.println("344");
					}
				}
				break;
			// Resume dialog: yes loads the saved round progress; either answer clears and writes
			// the saved flag and deals a round whose exchange follows the loaded ranks. Soft-left
			// goes back to the menu.
			case 4:
				if ((this.pressedKeys & (1 << KeyCodes.keyLeft | 1 << KeyCodes.key4)) != 0) {
					this.yesSelected = true;
				} else if ((this.pressedKeys & (1 << KeyCodes.keyRight | 1 << KeyCodes.key6)) != 0) {
					this.yesSelected = false;
				} else if ((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0) {
					if (this.yesSelected) {
						transferStats(2);
					}
					this.savedFlag = false;
					transferStats(1);
					enterState(3);
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0) {
					enterState(2);
				}
				break;
			// Message dialogs close on fire or soft-left; on the install screen (phase 1) that
			// ends the game.
			case 8:
			case 10:
			case 11:
				if (((this.pressedKeys & 1 << KeyCodes.keyFire) != 0)
						|| ((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0)) {
					System.out.println("320");

					if (this.phase == 1) {
						this.phase = 99;
					} else {
						enterState(2);
					}
				}
				break;
			// Confirming the exchange notice performs the swap and starts the trick.
			case 101:
				if (((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0)
						|| ((this.pressedKeys & 1 << KeyCodes.keySoftRight) != 0)) {
					submitSelection();
				}
				break;
			default:
				break;
			}

			// Any closed dialog leaves a hole in the picture, so every region is marked.
			if (this.dialogState == 0) {
				this.dirtyAll = true;
				this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);
			}
		}
		else {
			switch (this.phase) {
			// Main menu: left and right wrap menuIndex between 0 and 1.
			case 3:

				if ((this.pressedKeys & (1 << KeyCodes.keyLeft | 1 << KeyCodes.key4)) != 0) {
					this.menuIndex -= 1;
					if (this.menuIndex < 0) {
						this.menuIndex = 1;
					}
					this.dirtyFlags[0] = true;
				} else if ((this.pressedKeys & (1 << KeyCodes.keyRight | 1 << KeyCodes.key6)) != 0) {
					this.menuIndex += 1;
					if (this.menuIndex > 1) {
						this.menuIndex = 0;
					}
					this.dirtyFlags[0] = true;
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftRight) != 0) {
					this.dialogState = 1;
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0) {
					enterState(8);
				} else if ((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0) {
					// The second entry opens dialog 8, blocking the game thread for a second
					// first.
					if (this.menuIndex == 1) {
						setPath(0, null);
						setPath(1, null);
						this.dialogState = 8;
						setPath(0, "OK");
						try {
							Thread.sleep(1000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else if (!this.savedFlag) {
						enterState(3);
						enterState(5);
						transferStats(1);
					} else {
						this.dialogState = 4;
						this.yesSelected = true;
						setPath(0, "返回");
						setPath(1, null);
					}
				}
				break;
			case 9:
			case 5:
				// Moves and repeats use both pressed and held bits, so the cursor auto-repeats;
				// other keys act only on a new press.
				if (((this.pressedKeys & (1 << KeyCodes.keyLeft | 1 << KeyCodes.key4)) != 0)
						|| ((this.heldKeys & (1 << KeyCodes.keyLeft | 1 << KeyCodes.key4)) != 0)) {
					this.cursorIndex -= 1;
					if (this.cursorIndex < 0) {
						this.cursorIndex = ((short) (this.cardCounts[0] - 1));
					}
					this.dirtyFlags[2] = true;
				} else if (((this.pressedKeys & (1 << KeyCodes.keyRight | 1 << KeyCodes.key6)) != 0)
						|| ((this.heldKeys & (1 << KeyCodes.keyRight | 1 << KeyCodes.key6)) != 0)) {
					this.cursorIndex += 1;
					if (this.cursorIndex > this.cardCounts[0] - 1) {
						this.cursorIndex = 0;
					}
					this.dirtyFlags[2] = true;
				}

				// choosing the cards to hand over before the round
				if (this.phase == 9) {
					// Up marks the card under the cursor, at most two in all.
					if ((this.pressedKeys & (1 << KeyCodes.keyUp | 1 << KeyCodes.key2)) != 0) {
						if (!this.selectedCards[this.cursorIndex]) {
							if (this.selectedCount < 2) {
								this.selectedCount = ((byte) (this.selectedCount + 1));
								this.selectedCards[this.cursorIndex] = true;
								playSound(1, 1);
							}
						}
						this.dirtyFlags[2] = true;
					} else if ((this.pressedKeys & (1 << KeyCodes.keyDown | 1 << KeyCodes.key8)) != 0) {
						if (this.selectedCards[this.cursorIndex]) {
							if (0 < this.selectedCount) {
								this.selectedCount = ((byte) (this.selectedCount - 1));
								this.selectedCards[this.cursorIndex] = false;
							}
						}
						this.dirtyFlags[2] = true;
					} else if (((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0) && (this.selectedCount == 2)) {
						submitSelection();
					} else if ((this.pressedKeys & 1 << KeyCodes.keySoftRight) != 0) {
						this.dialogState = 2;
					}
					// Returning here keeps the play keys below from acting during the exchange.
					return;
				}

				// Up marks a card, at most four; a fifth shows warning 1 for 12 frames.
				if (((this.pressedKeys & (1 << KeyCodes.keyUp | 1 << KeyCodes.key2)) != 0)
						&& (this.cardCounts[0] > 0)) {
					if (!this.selectedCards[this.cursorIndex]) {
						if (this.selectedCount < 4) {
							this.selectedCount = ((byte) (this.selectedCount + 1));
							this.selectedCards[this.cursorIndex] = true;
							playSound(1, 1);
						} else {
							this.warningState = 1;
							this.timerDelay = 12;
						}
					}
					this.dirtyFlags[2] = true;
				} else if (((this.pressedKeys & (1 << KeyCodes.keyDown | 1 << KeyCodes.key8)) != 0)
						&& (this.cardCounts[0] > 0)) {
					if (this.selectedCards[this.cursorIndex]) {
						this.selectedCount = ((byte) (this.selectedCount - 1));
					}
					playSound(1, 1);
					this.selectedCards[this.cursorIndex] = false;
					this.dirtyFlags[2] = true;
				} else if (((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0)&& (this.currentPlayer == 0)) {
					int count = 0;

					for (int c = 0; c < 14; c++) {
						this.hands[4][c] = -1;
						if (this.selectedCards[c]) {
							this.hands[4][count] = this.hands[0][c];
							count++;
						}
					}
					this.cardCounts[4] = ((byte) count);
					this.timerDelay = 12;
					if (this.cardCounts[4] != 0) {

						byte combo;
						if (canFormGroup(4,  this.cardCounts[4], 0, true)) {
							combo = this.cardCounts[4];
						} else if ((2 < this.cardCounts[4]) && (canFormSequence(4, this.cardCounts[4]))) {
							combo = (byte) (this.cardCounts[4] + 2);
						} else {
							combo = -1;
						}

						if (combo != -1) {
							// Four of a kind or a run of four starts the flash, which toggles
							// revolution when it ends.
							if ((combo == 4) || (combo == 6)) {
								this.returnState = this.phase;
								this.phase = 11;
								this.waitTicks = 0;
								this.subState = 3;
								this.flashTimer = 35;
								this.animTimer = 11;
								playSound(9, 1);
								this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);
							}

							this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);

							this.comboType = combo;
							this.lastPlayer = 0;

							this.cursorIndex = 0;
							this.specialPending = false;
							this.specialFlag = false;

							// All four slots of row 4 are copied, so slots past the play carry -1.
							for (int c = 0; c < 4; c++) {
								this.playedCards[0][c] = this.hands[4][c];
								if ((this.revolutionRule)
										&& (this.playedCards[0][c] / 4 == 5)) {
									this.specialFlag = true;
									if ((combo == 4) || (combo == 6)) {
										this.specialPending = true;
									}
								}
							}
							// Played cards become -1 in hand 0; advanceTurn compacts the hand and
							// lowers the count.
							for (int c = 0; c < this.cardCounts[0]; c++) {
								if (this.selectedCards[c]) {
									this.hands[0][c] = -1;
								}
								this.selectedCards[c] = false;
							}
							this.selectedCount = 0;
							advanceTurn();
						} else {
							warning = 2;
						}
					}
					// A valid play or an empty selection clears the warning; an unplayable one
					// sets 2.
					this.warningState = ((byte) warning);
				} else if (((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0)
						&& (this.currentPlayer == 0) && (this.comboType != -1)) {
					this.returnState = this.phase;
					this.phase = 11;
					this.waitTicks = 0;
					this.subState = 1;
					this.slideOffset = 90;
					this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

					this.selectedCount = 0;
					for (int c = 0; c < 14; c++) {
						this.selectedCards[c] = false;
					}
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftRight) != 0) {
					this.dialogState = 2;
				}

				break;

			// Round over: fire, 5 or soft-left opens the results.
			case 7:

				if (((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0)
						|| ((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0)) {
					enterState(7);
				}
				break;
			// Results: fire or 5 deals the next round, soft-right asks to go to the menu,
			// soft-left asks to save and go.
			case 8:
				if ((this.pressedKeys & (1 << KeyCodes.keyFire | 1 << KeyCodes.key5)) != 0) {
					enterState(3);
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftRight) != 0) {
					this.dialogState = 2;
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0) {
					this.dialogState = 3;
				}
				break;
			// Options: up and down wrap over the eight entries, left or right toggles one.
			case 10:
				if ((this.pressedKeys & (1 << KeyCodes.keyUp | 1 << KeyCodes.key2)) != 0) {
					this.optionIndex -= 1;
					if (this.optionIndex < 0) {
						this.optionIndex = 7;
					}
					this.dirtyFlags[0] = true;
				} else if ((this.pressedKeys & (1 << KeyCodes.keyDown | 1 << KeyCodes.key8)) != 0) {
					this.optionIndex += 1;
					if (this.optionIndex > 7) {
						this.optionIndex = 0;
					}
					this.dirtyFlags[0] = true;
				} else if (((this.pressedKeys & (1 << KeyCodes.keyLeft | 1 << KeyCodes.key4)) != 0)
						|| ((this.pressedKeys & (1 << KeyCodes.keyRight | 1 << KeyCodes.key6)) != 0)) {
					this.optionToggles[this.optionIndex] =
							(!this.optionToggles[this.optionIndex]);

					// With soundOn false the first two options exclude each other; turning one on
					// turns the other off.
					if (!this.soundOn) {
						if (this.optionIndex == 0) {
							if (this.optionToggles[0]) {
								this.optionToggles[1] = false;
							}
						} else if ((this.optionIndex == 1)&& (this.optionToggles[1])) {
							this.optionToggles[0] = false;
						}
					}
					this.dirtyFlags[0] = true;
				}
				else if ((this.pressedKeys & 1 << KeyCodes.keySoftLeft) != 0) {
					this.soundRule = this.optionToggles[0];
					this.musicRule = this.optionToggles[1];
					this.sortEnabled = this.optionToggles[2];
					this.quickMode = this.optionToggles[3];
					this.passRule = this.optionToggles[4];
					this.revolutionRule = this.optionToggles[5];
					this.bonusRule = this.optionToggles[6];
					this.suitRule = this.optionToggles[7];
					transferStats(1);
					enterState(2);
				} else if ((this.pressedKeys & 1 << KeyCodes.keySoftRight) != 0) {
					enterState(2);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Repaints only regions whose dirtyFlags are set, clearing each flag as it draws, then draws
	 * any dialog on top and renders. In phase 11 it also moves the running animation one step, so
	 * animations last a fixed number of frames.
	 */
	private void redraw() {
		if (this.dirtyAll) {
			paint.setColor(Color.rgb(0, 36, 169));
			this.canvas.fillRect(0, 0, getBitmapWidth(),
					getBitmapHeight());
			paint.setColor(Color.rgb(0, 36, 169));
			this.canvas.fillRect(this.originX, this.originY, 240, 240);
			this.dirtyAll = false;
			this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);
		}

		switch (this.phase) {
		case 1:
			// Keeping dirtyAll set repaints the whole install screen on every call, so the
			// progress count updates.
			this.dirtyAll = true;
			drawShadowText("连接网路中", textCenterX("连接网路中"),
					this.originY + 100, Color.rgb(255, 255, 255));
			drawShadowText(this.loadProgress + "/" + 6, textCenterX("0/6"),
					this.originY + 140, Color.rgb(255, 255, 255));
			break;
		case 2:
			this.dirtyAll = true;
			drawShadowText("载入中。。。", textCenterX("载入中。。。"), this.originY + 100,
					Color.rgb(255, 255, 255));
			break;
		case 3:
			if (this.dirtyFlags[0] == true) {
				this.dirtyFlags[0] = false;
				paint.setColor(Color.rgb(0, 36, 169));
				this.canvas.fillRect(this.originX, this.originY + 179, 240,
						24);
				drawSprite(14, this.originX + 15 + this.menuIndex * 87,
						this.originY + 179);
				if (this.dirtyFlags[1] == true) {
					drawSprite(74, this.originX + 57, this.originY + 9);
				}
				drawSprite(77, this.originX + 43, this.originY + 152);
				drawSprite(76, this.originX + 165, this.originY + 152);

				// Digits are sprites 4 + digit at three fixed slots; the hundreds and tens slots
				// are drawn only when that digit is nonzero.
				if (this.bestStreak / 100 > 0) {
					drawSprite(4 + this.bestStreak / 100,
							this.originX + 138, this.originY + 152);
				}
				if (this.bestStreak / 10 % 10 > 0) {
					drawSprite(4 + this.bestStreak / 10 % 10, this.originX + 146,
							this.originY + 152);
				}
				drawSprite(4 + this.bestStreak % 10, this.originX + 154,
						this.originY + 152);
				drawSprite(75, this.originX + 33, this.originY + 179);
				drawSprite(78, this.originX + 120, this.originY + 179);
				drawSprite(81, this.originX + 32, this.originY + 217);
			}

			break;
		case 5:
		case 6:
		case 7:
		case 9:
		case 11:
			if (this.dirtyFlags[0] == true) {
				this.dirtyFlags[0] = false;

				// Panel rows 0 to 3 show players 1, 2, 3, 0, so the human is at the bottom.
				for (int i = 0; i < 4; i++) {
					int j = (i + 1) % 4;
					// Row background 69, or 71 in revolution, plus one for the player whose turn
					// it is.
					int k = 69;

					if (this.revolution) {
						k = 71;
					}
					if (this.currentPlayer == j) {
						k++;
					}
					drawSprite(k, this.originX, this.originY + i * 45);

					drawSprite(14, this.originX + 45, this.originY + 19 + i
							* 45);

					// Card counts show as up to two digits, tens only when nonzero; e.g. 14 draws
					// sprites 5 and 8.
					int m = this.cardCounts[j] / 10;
					if (m > 0) {
						m += 4;
						drawSprite(m, this.originX + 63, this.originY + 20 + i
								* 45);
					}

					drawSprite(4 + this.cardCounts[j] % 10, this.originX + 71,
							this.originY + 20 + i * 45);

					drawSprite(116 + j * 5 + this.playerFaces[j], this.originX + 3,
							this.originY + 3 + i * 45);

					drawSprite(19 + j, this.originX + 45,
							this.originY + 2 + i * 45);

					if (this.rankCopy[j] != -1) {
						drawSprite(0 + this.rankCopy[j], this.originX + 80,
								this.originY + 2 + i * 45);
					}
				}
			}

			if (this.dirtyFlags[1] == true) {
				this.dirtyFlags[1] = false;
				paint.setColor(Color.rgb(0, 36, 169));
				this.canvas.fillRect(0, 0, getBitmapWidth(), this.originY);

				// Table background sprite 64, or 65 in revolution.
				int j = 64;
				if (this.revolution) {
					j = 65;
				}

				for (int player = 0; player < 4; player++) {
					// Only rows whose dirty flag (3..6) is set are repainted. Row (player + 3) % 4
					// places player 1 at the top and the human at the bottom.
					if (this.dirtyFlags[(player + 3)] == true) {
						this.dirtyFlags[(player + 3)] = false;

						int row = (player + 3) % 4;
						int k = this.originX + 118;
						int m = this.originY + row * 45;

						// Each row's background is cut from that table sprite at an offset of row
						// * 45, 122 by 45 pixels, so it lines up with the full table image.
						int index = j * 4;
						this.canvas.drawImageRegion(this.sprites[sheetIndexFor(j)], k, m,
								spriteRects[index] + 0, row * 45 + spriteRects[(index + 1)],
								122, 45);

						boolean isLast = false;
						if (player == this.lastPlayer) {
							isLast = true;
						}
						// Four card slots at a 29-pixel pitch; the last player's cards are drawn
						// raised.
						for (int n = 0; n < 4; n++) {
							drawCard(29 * n + 121, row * 45 + 2,
									this.playedCards[player][n], true, isLast);
						}

						if (this.finishRank[player] != -1) {
							drawSprite(0 + this.finishRank[player], this.originX + 80,
									this.originY + row * 45 + 23);
						}
						if (this.finishedState[player] == 1) {
							drawSprite(24, this.originX + 121, this.originY + row * 45 + 10);
						} else if (this.finishedState[player] == 2) {
							drawSprite(23, this.originX + 121, this.originY + row * 45 + 10);
						} else if (this.finishedState[player] == 3) {
							drawSprite(25, this.originX + 121, this.originY + row * 45 + 10);
						}
					}
				}

				// Animations only move here, once per redraw while dirtyFlags[1] is set and no
				// dialog is open, so every step re-marks flag 1 to keep its animation going.
				if ((this.phase == 11) && (this.dialogState == 0)) {
					// With slideOffset 0 both slides end on their first frame.
					if (!this.quickMode) {
						this.slideOffset = 0;
					}

					int row = (this.currentPlayer + 3) % 4;

					// Pass slide: sprite 24 starts sineScaled(90) * 119 >> 8 = 119 pixels right
					// and eases in over five frames (offsets 90, 68, 46, 24, 2, giving 119, 110,
					// 85, 48, then rest), then finishTurn runs.
					if (this.subState == 1) {
						if (this.slideOffset - 22 > 0) {
							drawSprite(24, this.originX + 121 + (sineScaled(this.slideOffset)
									* 119 >> 8), row * 45
									+ this.originY + 10);
						} else {
							drawSprite(24, this.originX + 121, row * 45
									+ this.originY + 10);
						}

						// On the first frame the passing player gets a random face 2 or 3.
						if (this.slideOffset == 90) {
							Random random = new Random();
							int k = random.nextInt();

							int m = 2 + (k & 0x7FFFFFFF) % 2;

							setPlayerFace(this.currentPlayer, m);
						}

						this.dirtyFlags[(this.currentPlayer + 3)] = (this.dirtyFlags[1] = true);

						this.slideOffset -= 22;

						if (this.slideOffset <= 0) {
							this.phase = this.returnState;
							finishTurn();
						}
					} else if (this.subState == 2) {
						int k = this.originX + 121;
						int m = this.originY + row * 45 + 10;

						int n = sineScaled(this.slideOffset);
						row++;
						drawSprite(23, k, m - (row * n * 45 >> 8));

						// On the first frame the winner gets face 1 and other players still
						// holding cards, unless at face 4, a random 2 or 3.
						if (this.slideOffset == 90) {
							for (int p = 0; p < 4; p++) {
								if (this.cardCounts[p] == 0)
									continue;
								if (p == this.currentPlayer) {
									setPlayerFace(p, 1);
								} else if (this.playerFaces[p] != 4) {
									Random random = new Random();
									int r = random.nextInt();
									r &= 0x7FFFFFFF;
									setPlayerFace(p, r % 2 + 2);
								}
							}

							if (this.currentPlayer == 0) {
								playSound(15, 1);
								try {
									Thread.sleep(200L);
								} catch (Exception e) {
								}

								playSound(8, 1);
							}

						}

						this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

						this.slideOffset -= 15;
						if (this.slideOffset <= 0) {
							if ((!this.quickMode) && (this.currentPlayer == 0)) {
								playSound(8, 1);
							}

							this.phase = this.returnState;
							this.finishedState[this.currentPlayer] = 2;
							// After a rank-5 play that emptied the hand, the lead moves to the
							// next player still active and holding cards.
							if ((this.specialFlag) && (this.cardCounts[this.currentPlayer] == 0)) {

								this.specialFlag = false;
								do {
									this.currentPlayer += 1;
									if (this.currentPlayer > 3) {
										this.currentPlayer = 0;
									}
								} while ((this.finishedState[this.currentPlayer] != -1) || (this.cardCounts[this.currentPlayer] <= 0));
							}
							this.playerFaces[this.currentPlayer] = 0;
						}
					} else if (this.subState == 3) {
						if (this.quickMode) {
							if (this.flashTimer == 35) {
								for (int k = 0; k < 4; k++) {
									if (k == row) {
										setPlayerFace(k, 1);
									} else {
										setPlayerFace(k, 4);
									}
								}
							}
							if (this.flashTimer > 12) {
								int k = this.flashTimer / 3 & 0x1;
								drawSprite(84 + k, this.originX + 0,
										this.originY + 61);
								if (k <= this.animTimer)
									this.animTimer -= 1;
							}
							this.flashTimer -= 1;
						} else {
							if (this.flashTimer > 12) {
								drawSprite(85, this.originX + 0, this.originY + 61);
							}
							this.flashTimer -= 2;
						}
						this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

						if (this.flashTimer <= 12) {
							this.dirtyFlags[0] = true;
						}
						if (this.flashTimer <= 0) {
							// A pending rank-5 clear starts now, after the flash.
							if (this.specialPending) {
								this.returnState = 6;
								this.phase = 11;
								this.waitTicks = 0;
								this.subState = 2;
								this.slideOffset = 90;
							} else {
								this.phase = this.returnState;
							}
							// The new order also changes the music (clip 6 in revolution, 5
							// otherwise, 30000 plays) and the hand order.
							this.revolution = (!this.revolution);

							this.pendingMusic = true;
							if (this.revolution) {
								playSound(6, 30000);
							} else {
								playSound(5, 30000);
							}

							sortHands(this.sortEnabled);
							this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);
						}
					} else {
						// Deal intro: 24 frames; sprite 26 appears once animTimer drops below 20,
						// with clip 7 played once, and the end starts clip 5 and returns to
						// returnState.
						if (this.animTimer < 20) {
							drawSprite(26, this.originX + 84, this.originY + 74);
							if (this.flashTimer == 0) {
								this.flashTimer += 1;
								playSound(7, 1);
							}
						}
						this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

						this.animTimer -= 1;
						if (this.animTimer <= 0) {
							this.pendingMusic = true;
							playSound(5, 30000);
							this.phase = this.returnState;
							this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[
									1] = this.dirtyFlags[0] = true);
						}
					}
				}

			}

			if (this.dirtyFlags[2] == true) {
				this.dirtyFlags[2] = false;

				// Hand background 67, or 68 in revolution.
				drawSprite(this.revolution ? 68 : 67, this.originX, this.originY + 180);
				for (int i = 0; i < this.cardCounts[0]; i++) {
					// The full sprite is used when this or the next slot is marked, or for the
					// last card.
					boolean drawFull = this.selectedCards[((i + 1) % 14)] | this.selectedCards[i];
					if (this.cardCounts[0] - 1 == i) {
						drawFull = true;
					}

					int k = 0;

					if (this.selectedCards[i]) {
						k = 1;
					}
					// Cards overlap at a 16-pixel pitch; marked ones are drawn 10 pixels higher.
					drawCard(16 * i + 2, 194 - k * 10,
							this.hands[0][i], drawFull, this.selectedCards[i]);
				}

				int j = 0;
				if (this.revolution) {
					j = 2;
				}

				if (this.cardCounts[0] > 0) {
					// The cursor sprite (15 or 16, plus 2 in revolution) goes below a marked card
					// and above an unmarked one.
					if (this.selectedCards[this.cursorIndex] == true) {
						drawSprite(j + 15, this.originX + 2 + this.cursorIndex
								* 16, this.originY + 224);
					} else {
						drawSprite(j + 16, this.originX + 2 + this.cursorIndex
								* 16, this.originY + 181);
					}
				}
				// Exchange prompt showing how many cards are still to pick, 2 - selectedCount.
				if (this.phase == 9) {
					drawGradientBar(this.originX + 10, this.originY + 30, 220,
							88);
					drawShadowText("需要扑克" + (2 - this.selectedCount) + "个",
							this.originX + 23, this.originY + 50, Color.rgb(255,
									255, 255));

					drawShadowText("请您选择", this.originX + 23,
							this.originY + 74, Color.rgb(255, 255, 255));
				}
			}

			// Warnings show only on the human's turn and are drawn over the hand.
			if (this.currentPlayer == 0) {
				if (this.warningState == 1) {
					drawGradientBar(this.originX + 10, this.originY + 40, 220,
							64);
					drawShadowText("多达四个扑克", textCenterX("多达四个扑克"),
							this.originY + 60, Color.rgb(255, 255, 255));
					break;
				}
				if (this.warningState == 2) {
					drawGradientBar(this.originX + 10, this.originY + 40, 220,
							64);
					drawShadowText("不会推出了", textCenterX("不会推出了"),
							this.originY + 60, Color.rgb(255, 255, 255));
				}
			}

			break;
		// Results: each player's band is placed by finishRank, from first at y 52 to last at y 178
		// and colored by rank, which needs every rank in 0..3 as enterState(6) leaves them.
		case 8:
			if (this.dirtyFlags[0] == true) {
				this.dirtyFlags[0] = false;
				int[] rankColors = { Color.rgb(255, 255, 0),
						Color.rgb(255, 171, 252), Color.rgb(6, 255, 42),
						Color.rgb(0, 186, 255) };
				paint.setColor(Color.rgb(0, 36, 169));
				this.canvas.fillRect(0, 0, getBitmapWidth(),
						getBitmapHeight());
				drawSprite(108, this.originX + 14, this.originY + 16);
				drawSprite(14, this.originX + 28, this.originY + 8);
				drawSprite(14, this.originX + 196, this.originY + 8);
				drawSprite(79, this.originX + 50, this.originY + 7);
				drawSprite(80, this.originX + 132, this.originY + 7);

				if (this.roundCount / 100 > 0) {
					drawSprite(4 + this.roundCount / 100, this.originX + 101,
							this.originY + 9);
				}
				if (this.roundCount / 10 % 10 > 0) {
					drawSprite(4 + this.roundCount / 10 % 10, this.originX + 109,
							this.originY + 9);
				}
				drawSprite(4 + this.roundCount % 10, this.originX + 117,
						this.originY + 9);

				for (int j = 0; j < 4; j++) {
					byte k = this.finishRank[j];
					int m = rankColors[k];

					paint.setColor(m);
					this.canvas.fillRect(0, this.originY + 52 + k * 42,
							getBitmapWidth(), 25);
					drawSprite(0 + k, this.originX + 84, this.originY + 55
							+ k * 42);
					drawSprite(19 + j, this.originX + 136,
							this.originY + 57 + k * 42);
					drawSprite(116 + j * 5 + this.playerFaces[j],
							this.originX + 181, this.originY + 45 + k * 42);
				}
				// The streak counter shows only from 2 consecutive wins.
				if (1 < this.streak) {
					if (this.streak / 100 > 0) {
						drawSprite(4 + this.streak / 100, this.originX + 12,
								this.originY + 53);
					}
					if (this.streak / 10 % 10 > 0) {
						drawSprite(4 + this.streak / 10 % 10, this.originX + 20,
								this.originY + 53);
					}

					drawSprite(4 + this.streak % 10, this.originX + 28,
							this.originY + 53);
					drawSprite(76, this.originX + 39, this.originY + 53);
				}
				drawSprite(82, this.originX + 31, this.originY + 214);
			}

			break;
		// Options: a tiled background, then either the first four entries or the description of
		// the selected lower entry, and always the four lower toggles.
		case 10:
			if (this.dirtyFlags[0] == true) {
				this.dirtyFlags[0] = false;
				for (int i = 0; i < 7; i++) {
					for (int j = 0; j < 7; j++) {
						drawSprite(105, this.originX + i * 36, this.originY + j
								* 36);
					}

				}

				drawSprite(104, this.originX + 74, this.originY + 4);

				drawSprite(14, this.originX + 72, this.originY + 6);
				drawSprite(14, this.originX + 151, this.originY + 6);

				if (this.optionIndex < 4) {
					for (int i = 0; i < 4; i++) {
						drawSprite(108, this.originX + 14, this.originY + 36
								+ i * 22);
						drawSprite(87 + i, this.originX + 38, this.originY + 38
								+ i * 22);

						int j;
						int k;
						if (this.optionToggles[i]) {
							// Entry 2 uses its own pair of on and off sprites.
							if (i == 2) {
								j = 99;
								k = 102;
							} else {
								j = 95;
								k = 98;
							}
						} else if (i == 2) {
							j = 100;
							k = 101;
						} else {
							j = 96;
							k = 97;
						}
						drawSprite(j, this.originX + 149,
								this.originY + 38 + i * 22);
						drawSprite(k, this.originX + 189,
								this.originY + 38 + i * 22);
					}

					drawSprite(106, this.originX + 18, this.originY + 39
							+ this.optionIndex * 22);
				} else {
					drawSprite(109, this.originX + 14, this.originY + 36);

					// A lower entry shows its description sprite and the face of the player
					// matching its index.
					drawSprite(111 + (this.optionIndex - 4), this.originX + 19,
							this.originY + 41);

					drawSprite(116 + (this.optionIndex - 4) * 5,
							this.originX + 183, this.originY + 79);
				}
				drawSprite(107, this.originX + 14, this.originY + 124);

				drawSprite(103, this.originX + 18, this.originY + 126);

				drawSprite(109, this.originX + 14, this.originY + 144);

				for (int i = 0; i < 4; i++) {
					drawSprite(91 + i, this.originX + 38, this.originY + 151
							+ i * 18);

					int j;
					int k;
					if (this.optionToggles[(i + 4)]) {
						j = 95;
						k = 98;
					} else {
						j = 96;
						k = 97;
					}
					drawSprite(j, this.originX + 149,
							this.originY + 151 + i * 18);
					drawSprite(k, this.originX + 189,
							this.originY + 151 + i * 18);
				}

				if (this.optionIndex >= 4) {
					drawSprite(106, this.originX + 18,
							this.originY + 152 + (this.optionIndex - 4) * 18);
				}
			}
			break;
		default:
			break;
		}

		System.out.println("dlgFlg:" + this.dialogState);
		// Dialogs are drawn after the screen so they sit on top of it.
		switch (this.dialogState) {
		case 1:
		case 2:
		case 3:
		case 4:
			drawGradientBar(this.originX + 10, this.originY + 40, 220, 140);

			if (this.dialogState == 1) {
				drawShadowText("您想结束", textCenterX("您想结束吗？"),
						this.originY + 60, Color.rgb(255, 255, 255));

				drawShadowText("游戏吗？", textCenterX("游戏吗？"),
						this.originY + 84, Color.rgb(255, 255, 255));
			} else if (this.dialogState == 2) {
				drawShadowText("您想返回", textCenterX("您想返回"), this.originY + 60,
						Color.rgb(255, 255, 255));

				drawShadowText("首页吗？", textCenterX("首页吗？"), this.originY + 84,
						Color.rgb(255, 255, 255));
			} else if (this.dialogState == 4) {
				drawShadowText("您想继续从", textCenterX("您想继续从"),
						this.originY + 60, Color.rgb(255, 255, 255));

				drawShadowText("暂停数据吗？", textCenterX("暂停数据吗？"),
						this.originY + 84, Color.rgb(255, 255, 255));
			} else {
				drawShadowText("您想保存，然后", textCenterX("您想保存， 然后"),
						this.originY + 60, Color.rgb(255, 255, 255));

				drawShadowText("返回首页吗？", textCenterX("返回首页吗？"),
						this.originY + 84, Color.rgb(255, 255, 255));
			}

			drawShadowText("是", this.originX + 46, this.originY + 132,
					Color.rgb(255, 255, 255));
			drawShadowText("否", this.originX + 126, this.originY + 132,
					Color.rgb(255, 255, 255));
			// The selector sits 80 pixels to the right when no is chosen.
			drawSprite(14, this.originX + 26 + (!this.yesSelected ? 80 : 0),
					this.originY + 130);
			break;
		case 8:
			drawGradientBar(this.originX + 40, this.originY + 40, 160, 64);
			drawShadowText("保存完了！", textCenterX("保存完了！"), this.originY + 60,
					Color.rgb(255, 255, 255));
			break;
		case 9:
			drawGradientBar(this.originX + 40, this.originY + 40, 160, 64);
			drawShadowText("革命发生！", textCenterX("革命发生！"), this.originY + 60,
					Color.rgb(255, 255, 255));
			break;
		case 10:
			drawGradientBar(this.originX + 10, this.originY + 50, 220, 64);
			drawShadowText("失败连接", textCenterX("失败连接"), this.originY + 70,
					Color.rgb(255, 255, 255));
			break;
		case 11:
			drawGradientBar(this.originX + 10, this.originY + 40, 220, 88);
			drawShadowText("需要登录高分数", this.originX + 23, this.originY + 60,
					Color.rgb(255, 255, 255));
			break;
		case 101:
			drawGradientBar(this.originX + 10, this.originY + 40, 220, 64);
			drawShadowText("交换扑克", textCenterX("交换扑克"), this.originY + 60,
					Color.rgb(255, 255, 255));
			break;
		default:
			break;
		}

		getInstance().render();
	}

	/**
	 * Chooses and makes a computer play: leading picks the lowest usable play, following searches
	 * for a matching type that beats the table, and finding none starts the pass slide. The chosen
	 * cards move to the table and advanceTurn completes the turn.
	 */
	private void playAiTurn() {
		boolean useJoker = false;

		// Jokers may fill groups only once the hand is down to five cards or fewer.
		if (this.cardCounts[this.currentPlayer] < 6)
			useJoker = true;
		boolean found = false;
		if (this.comboType == -1) {
			// A player ranked 2 or 3 last round first tries four of a kind at each position, then
			// a run of four.
			if (2 <= this.rankCopy[this.currentPlayer]) {
				int k = 0;
				while ((k < this.cardCounts[this.currentPlayer]) && (!found)) {
					if (canFormGroup(
							this.currentPlayer, 4, k, true)) {
						this.comboType = 4;
						found = true;
					}
					k++;
				}
				if ((!found)
						&& (canFormSequence(
								this.currentPlayer, 4))) {
					this.comboType = 6;
					found = true;
				}
			}

			if (!found) {
				// the first pass keeps a weak card in hand when the pass rule is on
				for (int k = 0; ; k++) {
					// Tries each start position with triple, pair, run of three, single; hands
					// sort weakest first, so the first hit is the lowest play. canFormSequence
					// ignores j and searches the whole hand.
					for (int j = 0; (j < this.cardCounts[this.currentPlayer])
							&& (!found); j++) {
						if (canFormGroup(
								this.currentPlayer, 3, j, useJoker)) {
							this.comboType = 3;
							found = true;
						} else if (canFormGroup(
								this.currentPlayer, 2, j, useJoker)) {
							this.comboType = 2;
							found = true;
						} else if (canFormSequence(
								this.currentPlayer, 3)) {
							this.comboType = 5;
							found = true;
						} else if (canFormGroup(
								this.currentPlayer, 1, j, useJoker)) {
							this.comboType = 1;
							found = true;
						}

						// With the pass rule, the first sweep drops a play that would leave only
						// top cards or the joker; the next sweep accepts it.
						if ((this.passRule) && (found) && (k == 0)
								&& (!hasLeftoverCards())) {
							found = false;
						}
					}
					if (found) {
						break;
					}
				}
			}

		} else {
			int j = 0;

			// Stronger cards at the end of the hand are kept back as start positions: 11 or more
			// cards skip the last four, 8 to 10 the last two.
			if (10 < this.cardCounts[this.currentPlayer]) {
				j = 4;
			} else if (7 < this.cardCounts[this.currentPlayer]) {
				j = 2;
			}

			for (int k = 0; (k < this.cardCounts[this.currentPlayer] - j)&& (!found); k++) {
				if (this.comboType < 5) {
					if (canFormGroup(
							this.currentPlayer, this.comboType, k, useJoker)) {
						found = true;
					}
				} else if (canFormSequence(
						this.currentPlayer, this.comboType - 2)) {
					found = true;
				}

				// Under the pass rule every candidate leaving only top cards is dropped, so the
				// player may pass instead.
				if ((this.passRule) && (found) && (!hasLeftoverCards())) {
					found = false;
				}
			}
		}

		if (!found) {
			this.returnState = this.phase;
			this.phase = 11;
			this.waitTicks = 0;
			this.subState = 1;
			this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

			this.slideOffset = 90;
		} else {
			// A four-card play starts the flash; the turn itself goes on in advanceTurn below.
			if ((this.comboType == 4) || (this.comboType == 6)) {
				this.returnState = this.phase;
				this.phase = 11;
				this.waitTicks = 0;
				this.subState = 3;
				this.flashTimer = 35;
				this.animTimer = 11;
				this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

			}
			this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);

			this.lastPlayer = this.currentPlayer;

			this.specialPending = (this.specialFlag = false);
			// Each picked card moves to the same slot of the player's table row and its hand slot
			// becomes -1 for advanceTurn to compact.
			for (int j = 0; j < 4; j++) {
				if (this.selectedIndices[j] != -1) {
					this.playedCards[this.currentPlayer][j] = this.hands[this.currentPlayer][this.selectedIndices[j]];
					this.hands[this.currentPlayer][this.selectedIndices[j]] = -1;

					if ((this.revolutionRule)
							&& (this.playedCards[this.currentPlayer][j] / 4 == 5)) {
						this.specialFlag = true;
						if ((this.comboType == 4) || (this.comboType == 6)) {
							this.specialPending = true;
						}
					}
				}
			}
			advanceTurn();
		}
	}

	// False when every card left after the chosen play is a high card.
	private boolean hasLeftoverCards() {
		boolean anyLeft = false;
		int i;

		for (i = 0; i < this.cardCounts[this.currentPlayer]; i++) {
			int j;
			// Skips positions the chosen play uses.
			for (j = 0; j < 4 && this.selectedIndices[j] != i; j++) {
			}
			if (j < 4)
				continue;
			// In revolution ranks 1 to 12 count as low; otherwise ranks below 12.
			if (this.revolution) {
				if ((this.hands[this.currentPlayer][i] / 4 > 0)
						&& (this.hands[this.currentPlayer][i] / 4 < 13)) {
					anyLeft = true;
					break;
				}
			} else if (this.hands[this.currentPlayer][i] / 4 < 12) {
				anyLeft = true;
				break;
			}
			anyLeft = true;
		}

		// i below the count means a low card was found; anyLeft false means nothing is left, which
		// also returns true.
		return (i < this.cardCounts[this.currentPlayer]) || (!anyLeft);
	}

	/**
	 * Completes a play by the current player: compacts the hand, updates the suit lock and handles
	 * going out and the round end, then passes the turn or starts the trick-clear animation.
	 * playedCards and comboType must already hold the new play, since the count drop and the suit
	 * check come from them.
	 */
	private void advanceTurn() {
		boolean moveOn = true;

		// The play sound is skipped for the human while subState is 3, as after a four-card play
		// that already started clip 9.
		if ((this.currentPlayer != 0) || (this.subState != 3)) {
			playSound(2, 1);
		}

		// Walks backward and moves each -1 to the end so the remaining cards keep their order;
		// e.g. 3, -1, 9, -1 becomes 3, 9, -1, -1.
		for (int i = this.cardCounts[this.currentPlayer] - 1; i >= 0; i--) {
			if (this.hands[this.currentPlayer][i] == -1) {
				for (int j = i; j < this.cardCounts[this.currentPlayer] - 1; j++) {
					this.hands[this.currentPlayer][j] = this.hands[this.currentPlayer][(j + 1)];
					this.hands[this.currentPlayer][(j + 1)] = -1;
				}
			}
		}

		// Groups remove comboType cards and runs comboType - 2; e.g. a run of four (6) removes 4.
		if (this.comboType < 5) {
			this.cardCounts[this.currentPlayer] = ((byte) (this.cardCounts[this.currentPlayer] - this.comboType));
		} else {
			this.cardCounts[this.currentPlayer] = ((byte) (this.cardCounts[this.currentPlayer] - (this.comboType - 2)));
		}

		// Empty slots give -1 % 4 = -1 and are ignored, so a play locks the suit when all its
		// cards share the suit of the previous single-suit play.
		if ((this.suitRule) && (!this.suitLocked)) {
			int firstSuit = this.playedCards[this.currentPlayer][0] % 4;
			int j = 1;
			for (; j < 4;) {
				byte suit = (byte) (this.playedCards[this.currentPlayer][j] % 4);
				if ((firstSuit != suit) && (suit != -1)) {
					break;
				}
				j++;
			}
			if (j >= 4) {
				if (this.lockedSuit == firstSuit) {
					this.suitLocked = true;
				}
				this.lockedSuit = firstSuit;
			}
		}

		int listed;
		if (this.cardCounts[this.currentPlayer] == 0) {
			// Going out with a top card (rank 12, or rank 0 in revolution) or the joker puts the
			// player on the list demoted at the results.
			if (this.passRule) {
				listed = 0;
				for (int j = 0; j < 4; j++) {
					if (this.playedCards[this.currentPlayer][j] == -1) {
						continue;
					}
					if (this.revolution) {
						if (this.playedCards[this.currentPlayer][j] / 4 == 0) {
							listed = 1;
						}
					} else if (this.playedCards[this.currentPlayer][j] / 4 == 12) {
						listed = 1;
					}

					if (this.playedCards[this.currentPlayer][j] == 52) {
						listed = 1;
					}
				}

				if (listed != 0) {
					// Slot 4 is both the count and the next write position.
					this.passedList[(this.passedList[4]++)] = this.currentPlayer;
				}
			}
			for (int j = 0; j < 4; j++) {
				if (j == this.currentPlayer) {
					setPlayerFace(j, 1);
				} else if (this.cardCounts[j] != 0) {
					setPlayerFace(j, 4);
				}

			}

			if (this.currentPlayer == 0) {
				playSound(11, 1);
			} else if (this.passCount == 0) {
				playSound(10, 1);
			}
			// Players finish in order 0, 1, 2. Once three have finished, the last player's rank is
			// set by enterState(6).
			this.finishRank[this.currentPlayer] = (this.passCount++);
			// With three out the round ends: remaining players get a random face 2 or 3, and clip
			// 12 plays if one of them is the human.
			if (this.passCount == 3) {
				for (int p = 0; p < 4; p++) {
					if (this.cardCounts[p] == 0) {
						continue;
					}
					Random random = new Random();

					int n = random.nextInt();
					n &= 0x7FFFFFFF;

					int m = 2 + n % 2;
					setPlayerFace(p, m);
					if (p == 0)
						playSound(12, 1);
				}
				enterState(6);
				this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

				return;
			}
		}

		sortHands(this.sortEnabled);
		// A rank-5 play keeps the turn: with no flash pending the trick-clear starts now,
		// otherwise the end of the flash starts it.
		if (this.specialFlag) {
			if (!this.specialPending) {
				this.returnState = 6;
				this.phase = 11;
				this.waitTicks = 0;
				this.subState = 2;
				this.slideOffset = 90;
				this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

				moveOn = false;
				this.timerDelay = 12;
			} else {
				moveOn = false;
			}
		} else {
			// Steps through 0, 1, 2, 3 to the next player whose finishedState is -1 and who still
			// holds cards.
			do {
				this.currentPlayer = (byte) (this.currentPlayer + 1);
				if (this.currentPlayer > 3)
					this.currentPlayer = 0;
			} while ((this.finishedState[this.currentPlayer] != -1) || (this.cardCounts[this.currentPlayer] <= 0));
			this.playerFaces[this.currentPlayer] = 0;
		}
		this.turnDelay = 4;

		if (moveOn) {
			setPath(0, null);
			if (this.currentPlayer == 0) {
				setPath(0, "通过");
			}

			// Play goes on while any other player is still active; if the new current player is
			// the only one left, the trick-clear animation starts.
			if (((this.finishedState[((this.currentPlayer + 1) % 4)] != 1) && (this.cardCounts[((this.currentPlayer + 1) % 4)] != 0))
					|| ((this.finishedState[((this.currentPlayer + 2) % 4)] != 1) && (this.cardCounts[((this.currentPlayer + 2) % 4)] != 0))
					|| ((this.finishedState[((this.currentPlayer + 3) % 4)] != 1) && (this.cardCounts[((this.currentPlayer + 3) % 4)] != 0))) {
				return;
			}
			this.returnState = 6;
			this.phase = 11;
			this.waitTicks = 0;
			this.subState = 2;
			this.slideOffset = 90;
			this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

			this.timerDelay = 12;
		}
	}

	/**
	 * Ends a pass once its slide is done: marks the current player passed, clears their table row
	 * and moves the turn on. If the new current player is the only one still active, the
	 * trick-clear animation starts.
	 */
	private void finishTurn() {
		this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);

		this.finishedState[this.currentPlayer] = 1;

		this.playedCards[this.currentPlayer][3] = -1;
		this.playedCards[this.currentPlayer][2] = -1;
		this.playedCards[this.currentPlayer][1] = -1;
		this.playedCards[this.currentPlayer][0] = -1;

		do {
			this.currentPlayer = (byte) (this.currentPlayer + 1);
			if (this.currentPlayer > 3) {
				this.currentPlayer = 0;
			}
		} while ((this.finishedState[this.currentPlayer] != -1) || (this.cardCounts[this.currentPlayer] <= 0));
		this.playerFaces[this.currentPlayer] = 0;
		this.turnDelay = 4;

		setPath(0, null);
		if (this.currentPlayer == 0) {
			setPath(0, "通过");
		}

		if (((this.finishedState[((this.currentPlayer + 1) % 4)] == 1) || (this.cardCounts[((this.currentPlayer + 1) % 4)] == 0))
				&& ((this.finishedState[((this.currentPlayer + 2) % 4)] == 1) || (this.cardCounts[((this.currentPlayer + 2) % 4)] == 0))
				&& ((this.finishedState[((this.currentPlayer + 3) % 4)] == 1) || (this.cardCounts[((this.currentPlayer + 3) % 4)] == 0))) {
			this.returnState = 6;
			this.phase = 11;
			this.waitTicks = 0;
			this.subState = 2;
			this.slideOffset = 90;

			this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[1] = true);

			this.timerDelay = 12;
		}
		// When the human takes the trick the effect player is stopped and one frame is skipped
		// through waitTicks; otherwise clip 3 plays.
		if ((this.currentPlayer == 0) && (this.subState == 2)) {
			playSound(15, 1);
			this.waitTicks = 1;
		} else {
			playSound(3, 1);
		}
	}

	// Exchanges cards between the ranks of the last round before the next one starts.
	private void submitSelection() {
		byte[] picked = new byte[2];
		byte[] playerOrder = new byte[4];

		// A human in the top two moves the picked cards to the front slots, where the swap below
		// takes them; e.g. rank 1 moves its single pick to slot 0.
		if (this.rankCopy[0] < 2) {
			byte k = 0;
			for (byte i = 0; i < 14; i++) {
				if (this.selectedCards[i]) {
					picked[k] = i;
					k++;
				}
			}

			for (int i = 0; i < 2 - this.rankCopy[0]; i++) {
				byte swap = this.hands[0][i];
				this.hands[0][i] = this.hands[0][picked[i]];
				this.hands[0][picked[i]] = swap;
			}
		}
		else {
			// Other humans get a plain rank sort, so slot 0 holds the weakest and the last slots
			// the strongest, as in computer hands.
			sortHands(false);
		}

		// Maps each old rank to its player; the four previous ranks must be 0 to 3 without
		// repeats.
		playerOrder[this.rankCopy[0]] = 0;
		playerOrder[this.rankCopy[1]] = 1;
		playerOrder[this.rankCopy[2]] = 2;
		playerOrder[this.rankCopy[3]] = 3;

		// Rank 0 gives its first two cards for rank 3's last two, and rank 1 its first card for
		// rank 2's last.
		byte swap = this.hands[playerOrder[0]][0];
		this.hands[playerOrder[0]][0] = this.hands[playerOrder[3]][(this.cardCounts[playerOrder[3]] - 1)];
		this.hands[playerOrder[3]][(this.cardCounts[playerOrder[3]] - 1)] = swap;

		swap = this.hands[playerOrder[0]][1];
		this.hands[playerOrder[0]][1] = this.hands[playerOrder[3]][(this.cardCounts[playerOrder[3]] - 2)];
		this.hands[playerOrder[3]][(this.cardCounts[playerOrder[3]] - 2)] = swap;

		swap = this.hands[playerOrder[1]][0];
		this.hands[playerOrder[1]][0] = this.hands[playerOrder[2]][(this.cardCounts[playerOrder[2]] - 1)];
		this.hands[playerOrder[2]][(this.cardCounts[playerOrder[2]] - 1)] = swap;

		sortHands(this.sortEnabled);

		enterState(5);
	}

	/**
	 * Reads 22 ints at scratchpad offset 52. The first 9 are image offsets relative to 52, one for
	 * each sheet in sheetIndexFor order. The 13 sounds are then loaded from resources.
	 */
	private void loadAssets() {
		// Runs only in phase 2; in any other phase sprites and players stay unset.
		if (this.phase != 2)
			return;
		try {
			DataInputStream stream = openScratchpadReader(52);

			long[] offsets = new long[22];

			int j = 0;
			while (j < 22) {
				offsets[j] = stream.readInt();
				System.out.println("pos" + j + " : " + offsets[j]);

				j++;
			}

			stream.close();

			j = 0;
			while (j < 9) {
				// Repainting before each sheet keeps the loading text on screen.
				redraw();
				stream = ResourceStreams.openStream("scratchpad:///0;pos=" + (52L + offsets[j]));
				ImageWrapper image = new ImageWrapper(BitmapHolder.decode(stream));
				stream.close();

				this.sprites[j] = image.getImage();

				j++;
			}

			j = 9;
			while (j < 22) {
				this.soundClips[(j - 9)] = SoundLoader.loadSound("resource:///sound" + (j - 9));
				this.soundClips[(j - 9)].setMaxVolume();
				j++;
			}

			// With soundOn two players split music and effects; otherwise one player serves both,
			// and playSound then uses only musicPlayer.
			if (this.soundOn) {
				this.musicPlayer = SoundPlayer.createEmpty();
				this.musicPlayer.setSource(this.soundClips[5]);
				this.musicPlayer.setOnCompletion(this);
				this.effectPlayer = SoundPlayer.createEmpty();
				this.effectPlayer.setSource(this.soundClips[4]);
				this.effectPlayer.setOnCompletion(this);
			}
			else {
				this.musicPlayer = SoundPlayer.create();
				this.musicPlayer.setSource(this.soundClips[5]);
				this.musicPlayer.setOnCompletion(this);
			}

		} catch (Exception e) {
			System.out.println("2671");
			// Without its sprites and players the game can't go on, so it ends as run() does.
			this.phase = 99;
		}
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		if (player == this.musicPlayer.getPlayer()) {
			if (this.soundTimer > 0) {
				this.soundTimer = (short) (this.soundTimer - 1);
				this.musicPlayer.pause();
				this.musicPlayer.rewind();
				this.musicPlayer.play();
			}
		}
	}


	@Override
	public final void run() {
		canvas = new CanvasPainter(IApplication.surfaceHolder.lockCanvas());

		this.canvas.drawImageFromStream(ResourceStreams.openStream("resource:///quamero_logo"), getWidth(), getHeight());
		IApplication.surfaceHolder.unlockCanvasAndPost(this.canvas.getCanvas());

		try {
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		try {
			long nextFrame = 0L;

			// Must run first: it builds the canvas, font and the play arrays used below.
			enterState(99);

			try {
				DataInputStream scratchpad = openScratchpadReader(40);

				int flag = scratchpad.readInt();

				scratchpad.close();
				// Offset 40 holds 123 once installation is complete. Flags at 44..49 mark each
				// copied resource, so an interrupted install skips files that are already done,
				// still advancing addr past them. Phase 99, set when the surface went away, stays.
				if (flag != 123) {
					// first start: copy the resource files into the scratchpad
					if (this.phase != 99) this.phase = 1;
					redraw();

					// A fresh install starts from default settings.
					transferStats(99);

					// Resources are laid end to end from offset 52, which the offsets read by
					// loadAssets are relative to.
					int addr = 52;
					this.loadProgress = 0;
					while (this.loadProgress < 6) {
						DataInputStream scratchpad_read = openScratchpadReader(44+this.loadProgress);

						boolean flag2=scratchpad_read.readBoolean();

						scratchpad_read.close();
						byte[] buff = readResource("res" + this.loadProgress);
						// Every resource is read, even one already copied, since its length is
						// still needed to advance addr.
						if (!flag2) {
							ScratchpadWriter scratchpad_res = openScratchpadWriter(addr);
							scratchpad_res.write(buff);
							scratchpad_res.close();

							ScratchpadWriter scratchpad_write = openScratchpadWriter(44 + this.loadProgress);
							scratchpad_write.writeBoolean(true);
							scratchpad_write.close();
						}
						addr += buff.length;

						this.loadProgress += 1;
						redraw();
					}

					// Writing 123 at offset 40 marks the install complete only after all six
					// files.
					ScratchpadWriter scratchpad_write = openScratchpadWriter(40);
					scratchpad_write.writeInt(123);
					scratchpad_write.close();

					loadKey();
					if (this.phase != 99) this.phase = 2;
				} else {
					// Settings are read and written back unchanged.
					transferStats(0);
					System.out.println("2349");
					transferStats(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			System.gc();

			loadAssets();

			transferStats(0);

			// If the install stopped in phase 1, the menu is not entered and the open error dialog
			// ends the game from pollInput.
			if ((this.phase != 99) && (this.phase != 1)) {
				System.out.println("238");
				enterState(2);
			}

			while (this.phase != 99) {

				long now = System.currentTimeMillis();
				// Busy-waits until 83 ms after the previous frame, about 12 frames a second.
				if (now < nextFrame) {
					continue;
				}
				nextFrame = now + 83L;

				this.frameCounter = ((byte) (this.frameCounter + 1));
				this.frameCounter = ((byte) (this.frameCounter & 127));

				// Only dialog 9 times out; other dialogs freeze timers and computer turns.
				if (this.dialogState != 0) {
					if (this.dialogState == 9 &&
							(this.timerDelay = (byte) (this.timerDelay - 1)) < 0) {
						System.out.println("269");
						this.dialogState = 0;

						this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);

						this.timerDelay = 6;
					}
				}
				else if (this.phase == 6) {
					// The check uses the value before decrementing, so timerDelay 12 starts the
					// new trick on the 14th frame.
					if (this.timerDelay-- < 0) {
						enterState(5);
					}
				}
				else if (this.phase == 5) {
					// Warning boxes close once timerDelay runs out.
					if (this.warningState != 0) {
						this.timerDelay = (byte) (this.timerDelay - 1);
						if ((this.warningState != 0)
								&& (this.timerDelay < 0)) {
							this.warningState = 0;

							this.dirtyFlags[6] = (this.dirtyFlags[5] = this.dirtyFlags[4] = this.dirtyFlags[3] = this.dirtyFlags[2] = this.dirtyFlags[1] = this.dirtyFlags[0] = true);

						}
					}

					// Computer players act when turnDelay drops below 0, 7 frames after a new
					// trick or 5 after a turn change.
					if (this.currentPlayer != 0) {
						this.turnDelay = (byte) (this.turnDelay - 1);
						if (this.turnDelay < 0) {
							playAiTurn();
						}
					}
				}
				else if ((this.phase == 11) && (this.waitTicks-- > 0)) {
					continue;
				}

				pollInput();
				redraw();
			}

			((Activity) IApplication.context).finish();
		} catch (Exception e) {
			e.printStackTrace();
			((Activity) IApplication.context).finish();
		}
	}
}
