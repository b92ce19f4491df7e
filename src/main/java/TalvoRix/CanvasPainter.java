package TalvoRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.InputStream;

/**
 * Draws onto an Android {@link Canvas} using the shared paint of {@link GameLoop}.
 */
public final class CanvasPainter {

	/**
	 * Running totals of every translate call, kept alongside the canvas's own transform.
	 */
	private int offsetX;
	private int offsetY;
	private Canvas canvas;
	private int drawState;
	private TypefaceHolder font;
		
	/**
	 * Using a Bitmap as your backing store, create a new painter.
	 * 
	 * @param store backing bitmap
	 */
	public CanvasPainter(Bitmap store) {
		this(new Canvas(store));
	}
	
	/**
	 * Constructs a CanvasPainter object.
	 * 
	 * @param canvas drawing surface
	 */
	public CanvasPainter(Canvas canvas) {
		this.canvas = canvas;
		this.drawState = 0;
		// Takes whatever font is current at construction time; it is null if
		// TypefaceHolder.setCurrent was never called.
		this.font = TypefaceHolder.getCurrent();
	}
			
	/**
	 * Returns the drawing surface used by this painter.
	 * 
	 * @return drawable area canvas
	 */
	public final Canvas getCanvas() {
		return canvas;
	}
	
	/**
	 * Scales this painter's drawing surface.
	 * 
	 * @param x horizontal scale factor
	 * @param y vertical scale factor
	 */
	public final void scale(float x, float y) {
		canvas.scale(x, y);
	}
	
	/**
	 * Translates the origin of the drawing surface by the given offset.
	 * 
	 * @param x offset from the left
	 * @param y offset from above
	 */
	public final void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
		canvas.translate(x, y);
	}
	
	/**
	 * Draws a rectangle
	 * using the current paint settings.
	 * 
	 * @param x left edge
	 * @param y top edge
	 * @param w width of the rectangle
	 * @param h height of the rectangle
	 */
	public final void drawRect(int x, int y, int w, int h) {
		// Converts width and height to right and bottom edges, e.g. x 10, w 20 gives right 30.
		canvas.drawRect(x, y, x + w, y + h, GameLoop.paint);
	}
	
	/**
	 * Sets the paint font.
	 * 
	 * @param font paint font
	 */
	public final void setFont(TypefaceHolder font) {
		this.font = font;
		// Paint is shared by all painters, so this font change also applies to every other
		// painter.
		GameLoop.paint.setTypeface(this.font.getTypeface());
	}
	
	/**
	 * Draws the specified image,
	 * with its upper left corner
	 * at the specified location.
	 * 
	 * @param image image drawn
	 * @param x left of image
	 * @param y top of image
	 */
	public final void drawImage(BitmapHolder image, int x, int y) {
		canvas.drawBitmap(image.getBitmap(), x, y, GameLoop.paint);
	}
	
	/**
	 * Draws a portion of an image,
	 * with its upper left corner
	 * at the specified location.
	 * 
	 * @param source source image
	 * @param dstX left of the drawn region
	 * @param dstY top of the drawn region
	 * @param srcX left of the region within the image
	 * @param srcY top of the region within the image
	 * @param srcW width of the region, limited to the image width
	 * @param srcH height of the region, limited to the image height
	 */
	public final void drawImageRegion(BitmapHolder source, int dstX, int dstY, int srcX, int srcY, int srcW, int srcH) {
		drawState = 0;
		// Width and height are only clamped to the image size, not to the space left after srcX
		// and srcY, so a region running past the edge makes createBitmap throw.
		int width = srcW > source.getWidth() ? source.getWidth() : srcW;
		int height = srcH > source.getHeight() ? source.getHeight() : srcH;
		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.preScale(1.0f, 1.0f);
		// An identity matrix with filtering, so the copy is the same size; a new bitmap is
		// allocated on every call.
		Bitmap bitmap = Bitmap.createBitmap(source.getBitmap(), srcX, srcY, width, height, matrix, true);
		BitmapHolder image = new BitmapHolder(bitmap);
		drawImage(image, dstX, dstY);
	}
	
	/**
	 * Fills the view area and draws the image decoded from the stream centered in it.
	 * 
	 * @param source where image data is
	 */
	public final void drawImageFromStream(InputStream source, int viewWidth, int viewHeight) {
		GameLoop.paint.setColor(-17894661);
		canvas.drawRect(0, 0, viewWidth, viewHeight, GameLoop.paint);
		BitmapHolder image = BitmapHolder.decode(source);
		// Centres the image, e.g. a view 240 wide and image 100 wide puts it at x 70.
		drawImage(image, (viewWidth - image.getWidth()) / 2, (viewHeight - image.getHeight()) / 2);
	}
	
	/**
	 * Draws a string of text, with its
	 * top at the specified location.
	 * 
	 * @param text text to draw
	 * @param x left of the text
	 * @param y top of the text
	 */
	public final void drawText(String text, int x, int y) {
		// Ascent is negative, so negating it moves the baseline down by the font's ascent and puts
		// the text's top at y.
		canvas.drawText(text, x, (int)GameLoop.paint.ascent() * -1 + y, GameLoop.paint);
	}
	
	/**
	 * Fills the specified rectangle
	 * with the current color.
	 * 
	 * @param x left edge
	 * @param y top edge
	 * @param w width of rectangle
	 * @param h height of rectangle
	 */
	public final void fillRect(int x, int y, int w, int h) {
		drawRect(x, y, w, h);
	}	
}
