package TalvoRix;

import android.media.MediaPlayer;

/**
 * Holds a {@link MediaPlayer} created for a sound resource.
 */
public final class MediaHandle {

	private MediaPlayer player;
		
	/**
	 * Keeps the given player as is; a null one fails only when a method is first used on it.
	 */
	public MediaHandle(MediaPlayer player) {
		this.player = player;
	}
	
	public final MediaPlayer getPlayer() {
		return player;
	}
	
	public final void setMaxVolume() {
		player.setVolume(1.0f, 1.0f);
	}
	
	public final void enableLooping() {
		player.setLooping(true);
	}
}
