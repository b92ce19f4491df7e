package TalvoRix;

import android.graphics.Typeface;

/**
 * Holds a typeface and the current font used by new painters.
 */
public final class TypefaceHolder {
	
	private Typeface typeface;
	
	private static TypefaceHolder current;
	
	public TypefaceHolder(Typeface typeface) {
		this.typeface = typeface;
		// Every new holder resets the shared paint's text size to 20.
		GameLoop.paint.setTextSize(20);
	}
	
	public static void setCurrent(TypefaceHolder font) {
		TypefaceHolder.current = font;
	}
	
	public static TypefaceHolder getCurrent() {
		return current;
	}
	
	public final Typeface getTypeface() {
		return typeface;
	}
}
