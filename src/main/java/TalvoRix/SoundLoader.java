package TalvoRix;

import android.media.MediaPlayer;

/**
 * Creates a sound object from the given URI, which names a raw resource after ":///".
 */
public final class SoundLoader {
	
	public static MediaHandle loadSound(String url) {
		int R = 0;
		// Only the text after ":///" is used as the raw resource name; the scheme part is ignored.
		R = url.indexOf(":///");
		int I = IApplication.context.getResources().getIdentifier(url.substring(R + 4), "raw", IApplication.context.getPackageName());
		// MediaPlayer.create returns null on failure, leaving the handle holding a null player.
		MediaHandle mediaHandle = new MediaHandle(MediaPlayer.create(IApplication.context, I));
		return mediaHandle;
	}
}
