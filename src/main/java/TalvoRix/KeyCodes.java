/*
 * Supplies bit positions that GameLoop.keyToMask turns into single-bit masks with 1 << position;
 * handleKey ORs that mask into the input state and toggleKey XORs it, so each mapped key owns one
 * bit of the int.
 */
package TalvoRix;

/**
 * Bit positions of keys in the input state mask.
 */
public final class KeyCodes {	
	private static int keyBit65 = 65;
	private static int key0 = 0;
	private static int key1 = 1;
	/**
	 * Digit keys use the bit equal to their digit, so key4 matches the mask keyToMask builds for
	 * '4', 1 << 4 = 16.
	 */
	public static int key2 = 2;
	private static int key3 = 3;
	public static int key4 = 4;
	public static int key5 = 5;
	public static int key6 = 6;
	private static int key7 = 7;
	public static int key8 = 8;
	private static int key9 = 9;
	private static int keyStar = 10;
	private static int keyBit38 = 38;
	private static int keyBit56 = 56;
	private static int keyBit60 = 60;
	private static int keyBit59 = 59;
	private static int keyBit61 = 61;
	private static int keyBit57 = 57;
	private static int keyBit58 = 58;
	private static int keyBit32 = 32;
	/**
	 * Direction, fire and soft keys sit at bits 16 to 22, clear of the digit, star and pound bits
	 * 0 to 11, so no two mapped keys share a bit.
	 */
	public static int keyDown = 19;
	private static int keyBit41 = 41;
	private static int keyBit42 = 42;
	private static int keyBit36 = 36;
	private static int keyBit24 = 24;
	public static int keyLeft = 16;
	private static int keyBit29 = 29;
	private static int keyBit28 = 28;
	private static int keyBit33 = 33;
	private static int keyBit40 = 40;
	private static int keyBit34 = 34;
	private static int keyBit35 = 35;
	private static int keyBit53 = 53;
	private static int keyBit31 = 31;
	private static int keyBit30 = 30;
	private static int keyBit37 = 37;
	private static int keyPound = 11;
	private static int flagOff = 0;
	private static int flagOn = 1;
	public static int keyRight = 18;
	private static int keyBit48 = 48;
	private static int keyBit49 = 49;
	public static int keyFire = 20;
	public static int keySoftLeft = 21;
	public static int keySoftRight = 22;
	private static int keyBit50 = 50;
	private static int keyBit51 = 51;
	private static int keyBit52 = 52;
	/**
	 * These fields are not final and keyToMask reads them on each call, so reassigning one changes
	 * the bit its key sets; testing up is getInputState() & (1 << 17), which is 131072.
	 */
	public static int keyUp = 17;
	private static int keyBit26 = 26;
	private static int keyBit27 = 27;
	private static int keyBit39 = 39;
	private static int mask63 = 63;
	private static int mask127 = 127;
	private static int mask31 = 31;
	private static int shift8 = 8;
	private static int offset26 = 26;
	private static int size64 = 64;
	private static int limit26 = 26;
	private static int step5 = 5;
	private static int step4 = 4;
	private static int step7 = 7;
	private static int step6 = 6;
}
