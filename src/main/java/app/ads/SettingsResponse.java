/*
 * Carries a byte code plus optional system and app settings and a session string, the same payload
 * as AdResponse without the ad list. Only code, at index 0, is read with true; sysSettings,
 * appSettings and sid at indexes 1 to 3 are read with false and written only when non-null. The
 * default SysSettings and AppSettings passed to the reader are created once and shared by all
 * instances.
 */
package app.ads;

public final class SettingsResponse
        extends com.a.b.a.e {


    /**
     * code and both settings are public and assigned directly; sid has no accessor, so only the g
     * overload changes it.
     */
    public byte                  code = 0;
    public SysSettings           sysSettings = null;
    public AppSettings           appSettings = null;
    private String               sid = "";

    private static SysSettings defaultSysSettings;
    private static AppSettings defaultAppSettings;

    @Override
    public void a(com.a.b.a.a_2 _os) {
        // A response with only code set writes index 0 and sid's index 3, because sid starts
        // non-null while both settings start null.
        _os.a(code, 0);
        if(sysSettings != null)
        {
            _os.a(sysSettings, 1);
        }
        if(appSettings != null)
        {
            _os.a(appSettings, 2);
        }
        if(sid != null)
        {
            _os.a(sid, 3);
        }
    }

    @Override
    public void a(com.a.b.a.g _is) {
        code = _is.a(code, 0, true);
        if (defaultSysSettings == null)
            defaultSysSettings = new SysSettings();
        sysSettings = (SysSettings) _is.a(defaultSysSettings, 1, false);
        if (defaultAppSettings == null)
            defaultAppSettings = new AppSettings();
        appSettings = (AppSettings) _is.a(defaultAppSettings, 2, false);
        sid = _is.b(3, false);
    }

    @Override
    public void a(StringBuilder _ds, int _level) {
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        _ds1.a(code, "code");
        _ds1.a(sysSettings, "sysSettings");
        _ds1.a(appSettings, "appSettings");
        _ds1.a(sid, "sid");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public boolean equals(Object _that) {
        SettingsResponse _o = (SettingsResponse) _that;
        // Compares the four fields in index order through c_2.a, stopping at the first mismatch.
        return com.a.b.a.c_2.a(code, _o.code)
                && com.a.b.a.c_2.a(sysSettings, _o.sysSettings)
                && com.a.b.a.c_2.a(appSettings, _o.appSettings)
                && com.a.b.a.c_2.a(sid, _o.sid);
    }


}
