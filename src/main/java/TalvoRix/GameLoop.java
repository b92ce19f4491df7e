package TalvoRix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.KeyEvent;

import app.storage.SaveStore;
import app.storage.StorageException;

/**
 * Holds the off-screen image, the scratchpad buffer and the input state,
 * and draws the off-screen image scaled onto the surface.
 */
public class GameLoop extends Thread{
	public static String primaryPath;
	public static String secondaryPath;
	private static GameLoop instance;
	
	private int width;
	private int height;
	private float scale;
	private int inputState;
	/**
	 * 200 KiB; scratchpad offsets and lengths address this array.
	 */
	public int bufferSize = 200 * 1024;
	public byte[] buffer;
	private int keySize = 32;
	private byte[] keyBytes;
	private String saveKey = "MillionaireSpecial";
	/**
	 * Set once loadKey has put the stored record into the buffer; until then there is nothing to
	 * save.
	 */
	private boolean keyLoaded;
	public static Paint paint;
	
	private int bitmapWidth = 240;
	private int bitmapHeight = 240;
	private BitmapHolder bitmapHolder;
	private CanvasPainter canvasPainter;
	
	public GameLoop() {
		buffer = new byte[bufferSize];
		keyBytes = new byte[keySize];
		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		bitmapHolder = new BitmapHolder(bitmap);
		canvasPainter = bitmapHolder.createDrawer();
		// Assigns the singleton and creates the shared paint; GameLoop must be constructed before
		// any painter or font uses paint.
		instance = this;
		paint = new Paint();
	}
	
	public static GameLoop getInstance() {
		return instance;
	}
	
	public static void setPath(int pathID, String path) {
		if (pathID == 0) GameLoop.primaryPath = path;
		else GameLoop.secondaryPath = path;
	}
	
	/**
	 * Performs a hit test to check whether the specified point is contained in a particular area.
	 * 
	 * @param hitRect the rectangle to test for inclusion
	 * @param location the point to test for inclusion
	 * @return {@code true} if the point is inside the rectangle
	 */
	public static boolean contains(Rect hitRect, Point location) {
		// Edges are inclusive on all four sides, unlike Rect.contains, which excludes right and
		// bottom.
		return (location.x >= hitRect.left && location.x <= hitRect.right && 
				location.y >= hitRect.top && location.y <= hitRect.bottom);
	}
	
	/**
	 * Maps a key to a bit of the input mask; positions match KeyCodes, e.g. '5' gives bit 5, value
	 * 32.
	 */
	private static int keyToMask(int keyCode) {
		int mask = 0;
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_SOFT_LEFT: mask = KeyCodes.keySoftLeft; break;
			case KeyEvent.KEYCODE_SOFT_RIGHT: mask = KeyCodes.keySoftRight; break;
			case KeyEvent.KEYCODE_DPAD_UP: mask = KeyCodes.keyUp; break;
			case KeyEvent.KEYCODE_DPAD_DOWN: mask = KeyCodes.keyDown; break;
			case KeyEvent.KEYCODE_DPAD_LEFT: mask = KeyCodes.keyLeft; break;
			case KeyEvent.KEYCODE_DPAD_RIGHT: mask = KeyCodes.keyRight; break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER: mask = KeyCodes.keyFire; break; // select, fire, action
			case KeyEvent.KEYCODE_POUND: mask = 11; break; // '#'
			case KeyEvent.KEYCODE_STAR: mask = 10; break; // '*'
			// '0' to '9'
			case KeyEvent.KEYCODE_0:
			case KeyEvent.KEYCODE_1:
			case KeyEvent.KEYCODE_2:
			case KeyEvent.KEYCODE_3:
			case KeyEvent.KEYCODE_4:
			case KeyEvent.KEYCODE_5:
			case KeyEvent.KEYCODE_6:
			case KeyEvent.KEYCODE_7:
			case KeyEvent.KEYCODE_8:
			case KeyEvent.KEYCODE_9: mask = keyCode - KeyEvent.KEYCODE_0; break;
			default: return 0; // unmapped keys set no bit
		}
		
		if (keyCode != 0) mask = 1 << mask;
		return mask;
	}
	
	/**
	 * Converts screen coordinates to coordinates on the off-screen image.
	 *
	 * @param x horizontal screen coordinate
	 * @param y vertical screen coordinate
	 * @return the corresponding point on the image
	 */
	public final Point screenToGrid(float x, float y) {
		float cell = 0;
		// Removes the vertical letterbox offset; this assumes the screen is taller than wide.
		y -= (height - width) / 2;
		// Undoes the render scale, e.g. scale 2 maps screen x 100 to image x 50.
		cell = 1.0f / scale;
		x = cell * x;
		y = cell * y;
		return new Point((int)x, (int)y);
	}
	
	public final void setScale(float scale) {
		this.scale = scale;
	}
	
	/**
	 * Handles a key press. The back key saves the first bytes of the buffer,
	 * once loadKey has filled them, and closes the activity; other keys set
	 * their bit in the input state.
	 * 
	 * @param key key code
	 */
	public final void handleKey(int key) {
		if (key == KeyEvent.KEYCODE_BACK) {
			saveKeyState();
			((Activity)IApplication.context).finish();
		} else inputState |= keyToMask(key);
	}
	
	/**
	 * No bounds check: offset plus length beyond the buffer or source array throws.
	 */
	public final void writeBuffer(int offset, byte[] bytes, int length) {
		for (int index = 0; index < length; index++) {
			buffer[offset + index] = bytes[index];
		}
	}
		
	/**
	 * Returns the state of input.
	 * 
	 * @return input bit mask
	 */
	public final int getInputState(){
		return inputState;
	}
	
	public final void toggleKey(int key) {
		// XOR flips the key's bit, so a press and a release with the same key clear it again.
		inputState ^= keyToMask(key);
	}
	
	public final CanvasPainter getCanvasPainter() {
		return canvasPainter;
	}
	
	public final void setWidth(int width) {
		this.width = width;
	}
	
	public final void render() {
		// lockCanvas returns null when the surface is not ready, and the frame is skipped; a locked
		// canvas is unlocked and posted even if drawing throws.
		Canvas screen = IApplication.surfaceHolder.lockCanvas();
		if (screen == null) return;
		CanvasPainter screenPainter = new CanvasPainter(screen);
		try {
			paint.setColor(Color.rgb(0, 0, 0));
			screenPainter.drawRect(0, 0, width, height);
			// Centres the scaled 240 by 240 image, e.g. width 480, scale 1.5 gives an x offset of 60.
			screenPainter.translate((int)((width - scale * bitmapWidth) / 2.0f), (int)((height - scale * bitmapHeight) / 2.0f));
			screenPainter.scale(scale, scale);
			screenPainter.drawImage(bitmapHolder, 0, 0);
		} finally {
			IApplication.surfaceHolder.unlockCanvasAndPost(screenPainter.getCanvas());
		}
	}
	
	public final void setHeight(int height) {
		this.height = height;
	}
	
	public final void loadKey() {
		try {
			SaveStore saveStore = SaveStore.open(saveKey);
			try {
				// State 1 is treated as a new store, which is seeded with the current key bytes.
				if (saveStore.getState() == 1) saveStore.create(keyBytes, keySize);
				else {				
					keyBytes = saveStore.read();
					System.out.println(saveStore.getInfo());					
				}
			} finally {
				saveStore.close();
			}
		} catch (StorageException storageExc) {
			storageExc.printStackTrace();
		}
		
		// Bytes 0 to 31 of the buffer always hold the key after loading, whether it was read or
		// created.
		writeBuffer(0, keyBytes, keySize);
		keyLoaded = true;
	}
	
	public final void saveKeyState() {
		if (!keyLoaded) return;
		keyBytes = new byte[keySize];
		// Copies the first 32 scratchpad bytes back for saving.
		for (int index = 0; index < keySize; index++) keyBytes[index] = buffer[index];
		
		try {
			SaveStore saveStore = SaveStore.open(saveKey);
			try {
				saveStore.write(keyBytes, keySize);
			} finally {
				saveStore.close();
			}
		} catch (StorageException storageExc) {
			storageExc.printStackTrace();
		}
	}
	
	public final int getBitmapWidth() {
		return bitmapWidth;
	}
	
	public final int getBitmapHeight() {
		return bitmapHeight;
	}
	
	public final int getWidth() {
		return width;
	}
	
	public final int getHeight() {
		return height;
	}
}
