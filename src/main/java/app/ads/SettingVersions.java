/*
 * Holds two long version numbers, one for system settings and one for application settings. a(a_2)
 * passes them under numbers 1 and 2, and a(g) reads them back with true. Both start at 0 unless
 * given to the two-argument constructor, and the two setters change them afterwards.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The settings versions description
 */
public final class SettingVersions extends e{
    /**  System setting version */
    private long sysSetting ;
    /** Application setting version */
    private long appSetting;
    
    public SettingVersions() {
        sysSetting = 0L;
        appSetting = 0L;
    }

    /**
     * Sets both versions at once. For example, SettingVersions(3L, 7L) gives sysSetting 3 and
     * appSetting 7.
     */
    public SettingVersions(long _ver, long _app_ver) {
      sysSetting = _ver;
      appSetting = _app_ver;
    }

    public final void a(a_2 _os) {
        _os.a(sysSetting, 1);
        _os.a(appSetting, 2);
    }

    public final void a(g _is) {
        sysSetting = _is.a(sysSetting, 1, true);
        appSetting = _is.a(appSetting, 2, true);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(sysSetting, "sysSetting");
        _ds.a(appSetting, "appSetting");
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
     * _o must be a SettingVersions, and both longs must match for a true result.
     */
    public final boolean equals(Object _o) {
        SettingVersions _t = (SettingVersions) _o;
        return c_2.a(sysSetting, _t.sysSetting) && c_2.a(appSetting, _t.appSetting);
    }

    /**
     * Setter of sysSetting attribute.
     * @param _ver The system setting version
     */
    public final void setSysSetting(long _ver) {
        sysSetting = _ver;
    }

    /**
     * Setter of appSetting attribute.
     * @param _app_ver The application setting version
     */
    public final void setAppSetting(long _app_ver) {
        appSetting = _app_ver;
    }

}
