/*
 * Carries the reply to an ad request: a byte code, a list of ad items, optional system and app
 * settings, and a session string. The g overload of a fills it, and callers read the list and
 * settings through getters, while code and sid are public fields. Index order 0 to 4 is shared by
 * the a_2, g and StringBuilder overloads and by equals.
 */
package app.ads;

import java.util.ArrayList;

public final class AdResponse
        extends com.a.b.a.e {


/**
 * Returns the stored list reference, so changes made through it affect this response.
 */
public ArrayList getAds ()
{
	return ads;
}

public SysSettings getSysSettings ()
{
	return sysSettings;
}

public AppSettings getAppSettings ()
{
	return appSettings;
}

public AdResponse()
{
	code = 0;
	ads = null;
	sysSettings = null;
	appSettings = null;
	sid = "";
}

	@Override
    public boolean equals(Object _that)
    {
        AdResponse _o = (AdResponse) _that;
		// Compares the five fields in index order through c_2.a, stopping at the first mismatch.
		return com.a.b.a.c_2.a(code, _o.code)
				&& com.a.b.a.c_2.a(ads, _o.ads)
				&& com.a.b.a.c_2.a(sysSettings, _o.sysSettings)
				&& com.a.b.a.c_2.a(appSettings, _o.appSettings)
				&& com.a.b.a.c_2.a(sid, _o.sid);
    }

    @Override
    public void a(com.a.b.a.a_2 _os) {
        // code and ads are handed over unconditionally, ads even while still null from the
        // constructor; indexes 2 to 4 only when non-null.
        _os.a(code, 0);
       _os.a(ads, 1);
        if(sysSettings != null)
        {
            _os.a(sysSettings, 2);
        }
        if(appSettings != null)
        {
            _os.a(appSettings, 3);
        }
        if(sid != null)
        {
            _os.a(sid, 4);
        }
    }

    @Override
    public void a(com.a.b.a.g _is) {
        // Indexes 0 and 1 are read with true and 2 to 4 with false.
        code = _is.a(code, 0, true);
        // The default list is seeded with one AdItem, built on the first read only and shared by
        // every response.
        if(defaultAds == null) {
        defaultAds = new ArrayList();
          defaultAds.add(new AdItem());
        }
        ads = (ArrayList) _is.a(defaultAds, 1, true);
        if(defaultSysSettings == null)
            defaultSysSettings = new SysSettings();
        sysSettings = (SysSettings) _is.a(defaultSysSettings, 2, false);
        if(defaultAppSettings == null)
            defaultAppSettings = new AppSettings();
        appSettings = (AppSettings) _is.a(defaultAppSettings, 3, false);
        sid = _is.b(4, false);
    }

    @Override
    public void a(StringBuilder _ds, int _level) {
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        _ds1.a(code, "code");
        _ds1.a(ads, "ads");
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

    public byte                  code;
    private ArrayList            ads;
    private SysSettings          sysSettings;
    private AppSettings          appSettings;
    public String sid;

private static ArrayList defaultAds;
private static SysSettings defaultSysSettings;
private static AppSettings defaultAppSettings;

}
