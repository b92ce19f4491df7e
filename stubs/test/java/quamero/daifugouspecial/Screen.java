// Stand-in for the device's screen: a SurfaceHolder whose surface is a Bitmap of the view's size.
package quamero.daifugouspecial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Each lockCanvas() draws into a new bitmap; unlockCanvasAndPost() makes it the shown frame.
 */
public final class Screen implements SurfaceHolder {
	private final int width;
	private final int height;
	private Bitmap drawing;
	private volatile Bitmap shown;

	Screen(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The last posted frame, or null before the first. */
	public Bitmap frame() {
		return shown;
	}

	/** Writes the shown frame as PNG. */
	public void shot(String file) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Override
	public Canvas lockCanvas() {
		drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		return new Canvas(drawing);
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		// Ignores dirty: the frame starts blank; Android keeps pixels outside it.
		return lockCanvas();
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		shown = drawing;
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, width, height);
	}

	@Override
	public Surface getSurface() {
		return null;
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void addCallback(Callback callback) {
	}

	@Override
	public void removeCallback(Callback callback) {
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void setFixedSize(int width, int height) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(int format) {
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
