/*
 * Holds one ad-playback record: device and app details, previous and current ad ids, seconds
 * played, optional location, elapsed milliseconds, a result code, a timestamp string, banner
 * details and two session strings. userInfo and appInfo are set through setters, and the public
 * fields are assigned directly. The a_2, g and StringBuilder overloads of a walk indexes 0 to 11
 * in the same order, and equals compares the same twelve fields, so all four must change together.
 */
package app.ads;

public final class AdPlayReport
        extends com.a.b.a.e {

    public final void setAppInfo(AppInfo param) {
        appInfo = param;
    }

    private DeviceInfo userInfo;
    private AppInfo appInfo;
    public int preAdId;
    public int curAdId;
    public int playingSeconds;
    /**
     * loc is private and has no setter here, so only the g overload ever fills it.
     */
    private LocationInfo loc;
    public int costMillSeconds;
    public int adPlayResultCode;
    public String sdkTimeStamp;
    public BannerInfo bannerInfo;
    public String sid;
    public String preSid;

    /**
     * Default objects for the g reader, created lazily on first read and shared by all instances
     * through these static fields.
     */
    private static DeviceInfo defaultUserInfo;
    private static AppInfo defaultAppInfo;
    private static LocationInfo defaultLoc;
    private static BannerInfo defaultBannerInfo;

    public final void setUserInfo(DeviceInfo param) {
        userInfo = param;
    }

/**
 * Strings start non-null and object fields null, so a fresh report writes indexes 8, 10 and 11 but
 * skips 5 and 9 until loc and bannerInfo are filled.
 */
public AdPlayReport()
{
	userInfo = null;
	appInfo = null;
	preAdId = 0;
	curAdId = 0;
	playingSeconds = 0;
	loc = null;
	costMillSeconds = 0;
	adPlayResultCode = 0;
	sdkTimeStamp = "";
	bannerInfo = null;
	sid = "";
	preSid = "";
}

    @Override
    public final void a(com.a.b.a.a_2 _os) {
        // Indexes 0 to 4, 6 and 7 are handed over unconditionally; 5 and 8 to 11 only when their
        // field is non-null.
        _os.a(userInfo, 0);
        _os.a(appInfo, 1);
        _os.a(preAdId, 2);
        _os.a(curAdId, 3);
        _os.a(playingSeconds, 4);
        if(loc != null)
        {
            _os.a(loc, 5);
        }

        _os.a(costMillSeconds, 6);
        _os.a(adPlayResultCode, 7);
        if(sdkTimeStamp != null)
        {
            _os.a(sdkTimeStamp, 8);
        }
        if(bannerInfo != null)
        {
            _os.a(bannerInfo, 9);
        }
        if(sid != null)
        {
            _os.a(sid, 10);
        }
        if(preSid != null)
        {
        	_os.a(preSid, 11);
        }
    }

    @Override
    public final void a(com.a.b.a.g _is) {
        // Indexes 0 to 4 are read with true and 5 to 11 with false; each int read also passes the
        // field's current value with its index.
        if (defaultUserInfo == null)
            defaultUserInfo = new DeviceInfo();
        userInfo = (DeviceInfo) _is.a(defaultUserInfo, 0, true);
        if (defaultAppInfo == null)
            defaultAppInfo = new AppInfo();
        appInfo = (AppInfo) _is.a(defaultAppInfo, 1, true);
        preAdId = _is.a(preAdId, 2, true);
        curAdId = _is.a(curAdId, 3, true);
        playingSeconds = _is.a(playingSeconds, 4, true);
        if (defaultLoc == null)
            defaultLoc = new LocationInfo();
        loc = (LocationInfo) _is.a(defaultLoc, 5, false);
        costMillSeconds = _is.a(costMillSeconds, 6, false);
        adPlayResultCode = _is.a(adPlayResultCode, 7, false);
        sdkTimeStamp = _is.b(8, false);
        if (defaultBannerInfo == null)
            defaultBannerInfo = new BannerInfo();
        bannerInfo = (BannerInfo) _is.a(defaultBannerInfo, 9, false);
        sid = _is.b(10, false);
        preSid = _is.b(11, false);
    }

    @Override
    public final void a(StringBuilder _ds, int _level) {
        // Labels mix snake case, lower case and field names, so a maintainer searching dump output
        // must use these strings rather than the field names.
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        _ds1.a(userInfo, "user_info");
        _ds1.a(appInfo, "app_info");
        _ds1.a(preAdId, "pre_ad_id");
        _ds1.a(curAdId, "cur_ad_id");
        _ds1.a(playingSeconds, "playingSeconds");
        _ds1.a(loc, "loc");
        _ds1.a(costMillSeconds, "costmillseconds");
        _ds1.a(adPlayResultCode, "adPlayResultCode");
        _ds1.a(sdkTimeStamp, "sdkTimeStamp");
        _ds1.a(bannerInfo, "bannerInfo");
        _ds1.a(sid, "sid");
        _ds1.a(preSid, "pre_sid");
    }

	@Override
    public final boolean equals(Object _that) {
        AdPlayReport _o = (AdPlayReport) _that;
		// Compares all twelve fields in index order through c_2.a, stopping at the first mismatch.
		return com.a.b.a.c_2.a(userInfo, _o.userInfo)
				&& com.a.b.a.c_2.a(appInfo, _o.appInfo)
				&& com.a.b.a.c_2.a(preAdId, _o.preAdId)
				&& com.a.b.a.c_2.a(curAdId, _o.curAdId)
				&& com.a.b.a.c_2.a(playingSeconds, _o.playingSeconds)
				&& com.a.b.a.c_2.a(loc, _o.loc)
				&& com.a.b.a.c_2.a(costMillSeconds, _o.costMillSeconds)
				&& com.a.b.a.c_2.a(adPlayResultCode, _o.adPlayResultCode)
				&& com.a.b.a.c_2.a(sdkTimeStamp, _o.sdkTimeStamp)
				&& com.a.b.a.c_2.a(bannerInfo, _o.bannerInfo)
				&& com.a.b.a.c_2.a(sid, _o.sid)
				&& com.a.b.a.c_2.a(preSid, _o.preSid);
	}

    @Override
    public final Object clone() {
        Object o = null;
        try {
            // Returns null if super.clone throws and assertions are disabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

}
