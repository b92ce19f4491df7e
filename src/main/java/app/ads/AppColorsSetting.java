/*
 * Holds a use-SDK-default flag and four color and opacity values, all kept as strings. The flag
 * starts true and the strings start empty. a(a_2) and a(g) use numbers 1 to 5 in the same order,
 * and a(StringBuilder, int) labels each field with its own name.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The color settings.
 */
public final class AppColorsSetting extends e {
    /** Whether to use the SDK's default value */
    public boolean isUseSDKDefault;
    /** The color of title. */
    public String titleColor;
    /** The color of words. */
    public String wordsColor;
    /** The color of background of banner. */
    public String bannerBgColor;
    /** The opacity of background of banner */
    public String bannerBgOpacity;

    public AppColorsSetting() {
        isUseSDKDefault = true;
        titleColor = "";
        wordsColor = "";
        bannerBgColor = "";
        bannerBgOpacity = "";
    }

    /**
     * The flag under number 1 is always passed. A string that has been set to null is left out
     * instead of being passed with its number.
     */
    public final void a(a_2 _os) {
        _os.a(isUseSDKDefault, 1);
        if (null != titleColor)
            _os.a(titleColor, 2);
        if (null != wordsColor)
            _os.a(wordsColor, 3);
        if (null != bannerBgColor)
            _os.a(bannerBgColor, 4);
        if (null != bannerBgOpacity)
            _os.a(bannerBgOpacity, 5);
    }

    /**
     * The flag is read with true and no prior value. Every string is read with false, which
     * matches a(a_2): it always passes the flag but skips null strings.
     */
    public final void a(g _is) {
        isUseSDKDefault = _is.a(1, true);
        titleColor = _is.b(2, false);
        wordsColor = _is.b(3, false);
        bannerBgColor = _is.b(4, false);
        bannerBgOpacity = _is.b(5, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(isUseSDKDefault, "isUseSDKDefault");
        _ds.a(titleColor, "titleColor");
        _ds.a(wordsColor, "wordsColor");
        _ds.a(bannerBgColor, "bannerBgColor");
        _ds.a(bannerBgOpacity, "bannerBgOpacity");
    }

    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Compares all five fields through c_2.a. _o must be an AppColorsSetting, or the cast throws.
     */
    public final boolean equals(Object _o) {
        AppColorsSetting _t = (AppColorsSetting) _o;
        return c_2.a(isUseSDKDefault, _t.isUseSDKDefault) && c_2.a(titleColor, _t.titleColor)
                && c_2.a(wordsColor, _t.wordsColor)
                && c_2.a(bannerBgColor, _t.bannerBgColor) && c_2.a(bannerBgOpacity, _t.bannerBgOpacity);
    }
}
