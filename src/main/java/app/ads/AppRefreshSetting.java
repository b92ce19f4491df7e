/*
 * Holds a use-SDK-default flag, starting true, and an int refresh interval, starting 0. a(a_2)
 * passes them under numbers 1 and 2, and a(g) reads them back under the same numbers.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The refresh settings.
 */
public final class AppRefreshSetting extends e {
    /** Whether to use the SDK's default value */
    public boolean isUseSDKDefault;
    /** The refresh interval */
    public int refreshInterval;

    public AppRefreshSetting() {
        isUseSDKDefault = true;
        refreshInterval = 0;
    }

    public final void a(a_2 _os) {
        _os.a(isUseSDKDefault, 1);
        _os.a(refreshInterval, 2);
    }

    /**
     * refreshInterval passes its current value and false, while the flag is read with true and no
     * value. Keep numbers 1 and 2 matched with a(a_2).
     */
    public final void a(g _is) {
        isUseSDKDefault = _is.a(1, true);
        refreshInterval = _is.a(refreshInterval, 2, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(isUseSDKDefault, "isUseSDKDefault");
        _ds.a(refreshInterval, "refreshInterval");
    }

    /**
     * Returns super.clone(). If that throws, null is returned unless assertions are enabled.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public final boolean equals(Object _o) {
        AppRefreshSetting _t = (AppRefreshSetting) _o;
        return c_2.a(isUseSDKDefault, _t.isUseSDKDefault) && c_2.a(refreshInterval, _t.refreshInterval);
    }
}
