/*
 * Groups a modified flag, a long latest version, an int play status and three nested setting
 * objects for refresh, mode and colors, under numbers 1 to 6. a(a_2) always passes the three
 * scalars, and passes each nested object only when it is not null. a(g) reads the same numbers and
 * hands each nested read a static template shared by all instances. The nested fields start null,
 * so a freshly built object passes only the scalars.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The application settings description for requirements of advertisements
 */
public final class AppSettings extends e {
    /** The application's modified flag */
    public boolean isModified;
    /** The latest version. */
    public long latestVersion;
    /** The app's play status. */
    public int appPlayStatus;
    /** The refresh settings. */
    public AppRefreshSetting appRefreshSetting;
    /** The mode settings. */
    public AppModeSetting appModeSetting;
    /** The color settings. */
    public AppColorsSetting appColorsSetting;

    public AppSettings() {
        isModified = false;
        latestVersion = 0L;
        appPlayStatus = 0;
        appRefreshSetting = null;
        appModeSetting = null;
        appColorsSetting = null;
    }

    /**
     * Numbers start at 1 rather than 0, and the same numbers must be used in a(g) for each field.
     */
    public final void a(a_2 _os) {
        _os.a(isModified, 1);
        _os.a(latestVersion, 2);
        _os.a(appPlayStatus, 3);
        if (null != appRefreshSetting)
            _os.a(appRefreshSetting, 4);
        if (null != appModeSetting)
            _os.a(appModeSetting, 5);
        if (null != appColorsSetting)
            _os.a(appColorsSetting, 6);
    }

    /**
     * isModified is read with true. Every other field is read with false, the same flag used for
     * the fields that a(a_2) may skip.
     */
    public final void a(g _is) {
        isModified = _is.a(1, true);
        latestVersion = _is.a(latestVersion, 2, false);
        appPlayStatus = _is.a(appPlayStatus, 3, false);
        // The template is created on the first read by any AppSettings and reused by every later
        // read. Its only role here is to be passed to _is.a.
        if (null == s_appRefreshSetting)
            s_appRefreshSetting = new AppRefreshSetting();
        // The result is cast to AppRefreshSetting, so _is.a must return that type for number 4.
        // The same holds for numbers 5 and 6 below.
        appRefreshSetting = (AppRefreshSetting) _is.a(
                s_appRefreshSetting, 4, false);
        if (null == s_appModeSetting)
            s_appModeSetting = new AppModeSetting();
        appModeSetting = (AppModeSetting) _is.a(
                s_appModeSetting, 5, false);
        if (null == s_appColorsSetting)
            s_appColorsSetting = new AppColorsSetting();
        appColorsSetting = (AppColorsSetting) _is.a(
                s_appColorsSetting, 6, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(isModified, "isModified");
        _ds.a(latestVersion, "latestVersion");
        _ds.a(appPlayStatus, "appPlayStatus");
        _ds.a(appRefreshSetting, "appRefreshSetting");
        _ds.a(appModeSetting, "appModeSetting");
        _ds.a(appColorsSetting, "appColorsSetting");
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
     * _o must be an AppSettings. The nested objects are compared through c_2.a, one field after
     * another.
     */
    public final boolean equals(Object _o) {
        AppSettings _t = (AppSettings) _o;
        return c_2.a(isModified, _t.isModified)
                && c_2.a(latestVersion, _t.latestVersion)
                && c_2.a(appPlayStatus, _t.appPlayStatus)
                && c_2.a(appRefreshSetting, _t.appRefreshSetting)
                && c_2.a(appModeSetting, _t.appModeSetting)
                && c_2.a(appColorsSetting, _t.appColorsSetting);
    }

    /**
     * The three templates are shared by every AppSettings and stay null until the first a(g) call.
     */
    private static AppRefreshSetting s_appRefreshSetting;
    private static AppModeSetting s_appModeSetting;
    private static AppColorsSetting s_appColorsSetting;
}
