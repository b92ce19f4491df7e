/*
 * Holds system-wide settings: a modified flag, a version number, two maps, a directory URL string,
 * a view limit, a clear interval, a level and a minimum display ratio. Indexes run from 1 to 9,
 * and none is used for 0. The a_2, g and StringBuilder overloads of a and equals all walk the
 * fields in that same order, so a new field needs its index in all four.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class SysSettings
        extends com.a.b.a.e {

    public int MAXADVIEWS;
    public boolean isModified;
    public long latestVersion;
    public Map effectiveIcons;
    public float minDisplayRatio;
    /**
     * embedBrowserResDirUrl has no accessor and resClearInterval only a getter, so only the g
     * overload changes either.
     */
    private String embedBrowserResDirUrl;
    private int resClearInterval;
    public int level;
    public Map bannerResMap;
/**
 * Default maps for the g reader, built lazily on first read and shared by all instances.
 */
private static Map defaultEffectiveIcons;
private static Map defaultBannerResMap;

public int getResClearInterval ()
{
	  return resClearInterval;
}

/**
 * Both maps start null while embedBrowserResDirUrl starts non-null, so a fresh instance writes
 * indexes 1, 2 and 4 to 8 but skips 3 and 9.
 */
public SysSettings ()
{
	isModified = false;
	latestVersion = 0;
	effectiveIcons = null;
	embedBrowserResDirUrl = "";
	MAXADVIEWS = 0;
	resClearInterval = 0;
	level = 0;
	minDisplayRatio = 0;
	bannerResMap = null;
}

    @Override
    public void a(com.a.b.a.a_2 _os) {
        _os.a(isModified, 1);
        _os.a(latestVersion, 2);
        if(effectiveIcons != null)
        {
            _os.a(effectiveIcons, 3);
        }
        if(embedBrowserResDirUrl != null)
        {
            _os.a(embedBrowserResDirUrl, 4);
        }
        _os.a(MAXADVIEWS, 5);
        _os.a(resClearInterval, 6);
        _os.a(level, 7);
        _os.a(minDisplayRatio, 8);
        if(bannerResMap != null)
        {
            _os.a(bannerResMap, 9);
        }
    }

    @Override
    public void a(com.a.b.a.g _is) {
        // isModified is the only field read with true and the only read that passes no current
        // value; every other index is read with false.
        isModified = _is.a(1, true);
        latestVersion = _is.a(latestVersion, 2, false);
        if (defaultEffectiveIcons == null) {
            defaultEffectiveIcons = new HashMap();
            // effectiveIcons' default pairs an Integer key with a String value, while
            // bannerResMap's default pairs a String key with a String value, so the two maps
            // differ in key type.
            defaultEffectiveIcons.put(Integer.valueOf(0), "");
        }
        effectiveIcons = (Map) _is.a(defaultEffectiveIcons, 3, false);
        embedBrowserResDirUrl = _is.b(4, false);
        MAXADVIEWS = _is.a(MAXADVIEWS, 5, false);
        resClearInterval = _is.a(resClearInterval, 6, false);
        level = _is.a(level, 7, false);
        minDisplayRatio = _is.a(minDisplayRatio, 8, false);
        if (defaultBannerResMap == null) {
            defaultBannerResMap = new HashMap();
            defaultBannerResMap.put("", "");
        }
        bannerResMap = (Map) _is.a(defaultBannerResMap, 9, false);
    }

    @Override
    public void a(StringBuilder _ds, int _level) {
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        _ds1.a(isModified, "isModified");
        _ds1.a(latestVersion, "latestVersion");
        _ds1.a(effectiveIcons, "effectiveIcons");
        _ds1.a(embedBrowserResDirUrl, "embedBrowserResDirUrl");
        _ds1.a(MAXADVIEWS, "MAXADVIEWS");
        _ds1.a(resClearInterval, "resClearInterval");
        _ds1.a(level, "level");
        _ds1.a(minDisplayRatio, "minDisplayRatio");
        _ds1.a(bannerResMap, "bannerResMap");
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
    public boolean equals(Object arg) {
        SysSettings _o = (SysSettings) arg;
        // Compares all nine fields, the float minDisplayRatio and the long latestVersion included,
        // through c_2.a and stops at the first mismatch.
        return com.a.b.a.c_2.a(isModified, _o.isModified)
                && com.a.b.a.c_2.a(latestVersion, _o.latestVersion)
                && com.a.b.a.c_2.a(effectiveIcons, _o.effectiveIcons)
                && com.a.b.a.c_2.a(embedBrowserResDirUrl, _o.embedBrowserResDirUrl)
                && com.a.b.a.c_2.a(MAXADVIEWS, _o.MAXADVIEWS)
                && com.a.b.a.c_2.a(resClearInterval, _o.resClearInterval)
                && com.a.b.a.c_2.a(level, _o.level)
                && com.a.b.a.c_2.a(minDisplayRatio, _o.minDisplayRatio)
                && com.a.b.a.c_2.a(bannerResMap, _o.bannerResMap);
    }

}
