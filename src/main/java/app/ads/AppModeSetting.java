/*
 * Holds a use-SDK-default flag, starting true, and an int app mode, starting 0. a(a_2) and a(g)
 * pass them under numbers 1 and 2, and equals compares both.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The app mode settings.
 */
public final class AppModeSetting extends e {
    /** Whether to use the SDK's default value */
    public boolean isUseSDKDefault;
    /** The app mode */
    public int appMode;
    
    public AppModeSetting() {
        isUseSDKDefault = true;
        appMode = 0;
    }

    public final void a(a_2 _os) {
        _os.a(isUseSDKDefault, 1);
        _os.a(appMode, 2);
    }

    /**
     * The flag is read with true and no prior value. appMode is read with false and its current
     * value, which is 0 on a freshly built object.
     */
    public final void a(g _is) {
        isUseSDKDefault = _is.a(1, true);
        appMode = _is.a(appMode, 2, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(isUseSDKDefault, "isUseSDKDefault");
        _ds.a(appMode, "appMode");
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
     * _o must be an AppModeSetting; the cast throws otherwise.
     */
    public final boolean equals(Object _o) {
        AppModeSetting _t = (AppModeSetting) _o;
        return c_2.a(isUseSDKDefault, _t.isUseSDKDefault) && c_2.a(appMode, _t.appMode);
    }
}
