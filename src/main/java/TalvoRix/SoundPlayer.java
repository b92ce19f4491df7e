package TalvoRix;

import android.media.MediaPlayer;

/**
 * Wraps a {@link MediaPlayer} taken from a {@link MediaHandle} and forwards
 * playback calls to it.
 */
public final class SoundPlayer {	
	private static int modeZero = 0;
	private static int modeOne = 1;
	private static int modeThree = 3;
	private static int modeFive = 5;
	private static int typeOne = 1;
	private static int typeSix = 6;
	private static int typeTwo = 2;
	private static int typeFour = 4;
	private static int typeFive = 5;
	private static int levelMax = 255;
	private static int levelStep = 10;
	private static int volumeMax = 127;
	private static int panMax = 127;
	private static int rangeSize = 128;
	private static int countOne = 1;
	private static int volumeMid = 64;
	private static int panMid = 64;
	private static int countFive = 5;
	private static int stepOne = 1;
	private static int stepFour = 4;
	private static int stepTwo = 2;
	private static int stepThree = 3;
	/**
	 * Stays null until setSource is called; every playback method dereferences it, so calling them
	 * before that throws.
	 */
	private MediaPlayer player;
	
	/**
	 * Creates a Player object without a source.
	 */
	public static SoundPlayer create() {
		return new SoundPlayer();
	}
	
	/**
	 * Creates an empty Player object.
	 */
	public static SoundPlayer createEmpty() {
		return new SoundPlayer();
	}
	
	/**
	 * Returns the underlying media player.
	 * 
	 * @return media player
	 */
	public final MediaPlayer getPlayer() {
		return player;
	}
	
	/**
	 * Takes the media player of the given handle.
	 * 
	 * @param sound media handle
	 */
	public final void setSource(MediaHandle sound) {
		// Shares the handle's player rather than copying it, so playback here and on the handle
		// act on the same object.
		player = sound.getPlayer();
	}
	
	/**
	 * Sets the listener notified when playback completes.
	 * 
	 * @param playback completion listener
	 */
	public final void setOnCompletion(MediaPlayer.OnCompletionListener playback) {
		player.setOnCompletionListener(playback);
	}
	
	/**
	 * Pauses playback.
	 */
	public final void pause() {
		player.pause();
	}
	
	/**
	 * Plays sound.
	 */
	public final void play() {
		player.start();
	}
	
	/**
	 * Stops playback.
	 */
	public final void stop() {
		player.stop();
	}
	
	/**
	 * Rewinds playback to the beginning of the audio stream.
	 */
	public final void rewind() {
		// Seeks to position zero milliseconds; playback does not resume unless play is called
		// afterwards.
		player.seekTo(0);
	}
	
	/**
	 * Resets playback.
	 */
	public final void reset() {
		// After reset the player has no data source, so it cannot play again until re-prepared.
		player.reset();
	}
}
