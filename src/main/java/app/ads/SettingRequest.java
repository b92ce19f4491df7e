/*
 * Carries device and application data, the client's setting versions and a session identifier for
 * a settings request. a(a_2) always passes userInfo and appInfo under numbers 0 and 1, and passes
 * settingVersions and sid only when they are not null, under 2 and 3. a(g) reads them back in that
 * order, with true for the first two and false for the last two. Each object read gets a static
 * template built on first use.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The setting request data structure for feeding setting
 */
public final class SettingRequest extends e {
    /** User class*/
    private DeviceInfo userInfo;
    /** Application information */
    private AppInfo appInfo;
    /** settings versions of client*/
    public SettingVersions settingVersions;
    /** session identifier of client */
    private String sid;
    
    /**
     * settingVersions is public and has no setter, so callers assign it directly. userInfo and
     * appInfo change only through their setters or through a(g).
     */
    public SettingRequest() {
        userInfo = null;
        appInfo = null;
        settingVersions = null;
        sid = "";
    }

    public final void a(a_2 _os) {
        _os.a(userInfo, 0);
        _os.a(appInfo, 1);
        if (null != settingVersions)
            _os.a(settingVersions, 2);
        if (null != sid)
            _os.a(sid, 3);
    }

    /**
     * The templates are checked and built in the same order as numbers 0, 1 and 2, and each one is
     * shared by every SettingRequest.
     */
    public final void a(g _is) {
        if (null == userInfoDefault) {
            userInfoDefault = new DeviceInfo();
        }
        userInfo = (DeviceInfo) _is.a(
                userInfoDefault, 0, true);
        if (null == appInfoDefault) {
            appInfoDefault = new AppInfo();
        }
        appInfo = (AppInfo) _is.a(
                appInfoDefault, 1, true);
        if (null == settingVersionsDefault) {
            settingVersionsDefault = new SettingVersions();
        }
        // The result is cast to SettingVersions, so _is.a must return that type for number 2.
        settingVersions = (SettingVersions) _is
                .a(settingVersionsDefault, 2, false);
        sid= _is.b(3, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(userInfo, "user_info");
        _ds.a(appInfo, "app_info");
        _ds.a(settingVersions, "settingVerions");
        _ds.a(sid,"sid");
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

    public final boolean equals(Object _o) {
        SettingRequest _t = (SettingRequest) _o;
        return c_2.a(userInfo, _t.userInfo)
                && c_2.a(appInfo, _t.appInfo)
                && c_2.a(settingVersions, _t.settingVersions) 
                && c_2.a(sid, _t.sid);
    }

    /**
     * Setter of userInfo attribute.
     * @param _user The reference of DeviceInfo object
     */
    public final void setUserInfo(DeviceInfo _user) {
        userInfo = _user;
    }

    /**
     * Setter of appInfo attribute.
     * @param _app The reference of AppInfo object
     */
    public final void setAppInfo(AppInfo _app) {
        appInfo = _app;
    }

    /**
     * Static templates, null until the first a(g) call on any SettingRequest.
     */
    private static DeviceInfo userInfoDefault;
    private static AppInfo appInfoDefault;
    private static SettingVersions settingVersionsDefault;

}
