package TalvoRix;

import android.media.MediaPlayer;

/**
 * Creates a sound object from the given URI, which names a raw resource after ":///".
 */
public final class SoundLoader {
	
	public static MediaHandle loadSound(String url) {
		// Only the text after ":///" is used as the raw resource name; the scheme part is ignored.
		int schemeEnd = url.indexOf(":///");
		int resourceId = IApplication.context.getResources().getIdentifier(url.substring(schemeEnd + 4), "raw", IApplication.context.getPackageName());
		// MediaPlayer.create returns null on failure, leaving the handle holding a null player.
		return new MediaHandle(MediaPlayer.create(IApplication.context, resourceId));
	}
}
