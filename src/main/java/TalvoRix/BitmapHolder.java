package TalvoRix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Wraps an Android {@link Bitmap}.
 */
public final class BitmapHolder {
	
	private Bitmap bitmap;
	
	/**
	 * Creates a <code>BitmapHolder</code> for the given bitmap.
	 *
	 * @param bitmap the wrapped bitmap
	 */
	public BitmapHolder(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	/**
	 * Loads an image from the specified stream, creating a new BitmapHolder.
	 *
	 * @param source stream with the image data
	 */
	public static BitmapHolder decode(InputStream source) {
		// decodeStream returns null for undecodable data, and then the size getters throw.
		return new BitmapHolder(BitmapFactory.decodeStream(source));
	}
	
	public final Bitmap getBitmap() {
		return bitmap;
	}
	
	/**
	 * Creates a new object for drawing in an image.
	 *
	 * @return the painter drawing into the image
	 */
	public final CanvasPainter createDrawer() {
		// Each call makes a new painter drawing straight into this bitmap.
		return new CanvasPainter(bitmap);
	}
	
	/**
	 * Returns the height of the image.
	 *
	 * @return the height of the image
	 */
	public final int getHeight() {
		return bitmap.getHeight();
	}
	
	/**
	 * Returns the width of the image.
	 *
	 * @return the width of the image
	 */
	public final int getWidth() {
		return bitmap.getWidth();
	}
}
