// Stand-in for the device the game runs on (screen, audio, keys and touch), under Robolectric.
package quamero.daifugouspecial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

import TalvoRix.IApplication;

/**
 * Starts DaifugouSpecial as the device would: the activity is set up, the screen stand-in is
 * installed as the game's surface and the view's surfaceCreated runs, which starts the game thread.
 */
public final class Device {
	private final ActivityController<DaifugouSpecial> controller;
	public final DaifugouSpecial activity;
	public final daifugou view;
	public final Screen screen;

	private Device() {
		// Audio stand-in: every data source plays for 300 ms, so MediaPlayer.create works.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		controller = Robolectric.buildActivity(DaifugouSpecial.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.MillionaireView);
		screen = new Screen(view.getWidth(), view.getHeight());
		IApplication.surfaceHolder = screen;
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(screen);
		}
	}

	public static Device start() {
		return new Device();
	}

	/**
	 * Presses the key, holds it about 100 ms and releases it, through the activity; the game loop
	 * polls every 83 ms, so it sees the press, and the release before a next press.
	 */
	public void key(int keyCode) throws InterruptedException {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		Thread.sleep(100);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
		Thread.sleep(100);
	}

	/** A finger down and up at screen pixel x, y on the game view, then a pause as after key(). */
	public void tap(float x, float y) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
		Thread.sleep(100);
	}

	/** The options menu as the activity prepares it. */
	public RoboMenu menu() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	/** Runs what is posted to the main thread. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The app goes to the background and comes back: the activity pauses, its surface goes away and
	 * it stops; then it restarts and resumes, and the surface comes back.
	 */
	public void background() {
		controller.pause();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(screen);
		}
		controller.stop().restart().start().resume();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(screen);
		}
	}

	/** The surface goes away (the game saves and its thread ends), then the activity is destroyed. */
	public void stop() {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(screen);
		}
		controller.pause().stop().destroy();
	}
}
