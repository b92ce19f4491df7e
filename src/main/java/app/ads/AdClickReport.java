/*
 * Holds one ad-click record: device, app and click details, plus optional location, banner and
 * sid. Callers fill it through setters, except bannerInfo, which they assign directly. Three
 * overrides of a walk the fields in one fixed index order, 0 to 5. The one taking an a_2 hands
 * each field over with its index, the one taking a g assigns each field from a call made with that
 * index, and the one taking a StringBuilder pairs each field with a text label for a d built on
 * that builder. A new or moved field needs the same index in all three.
 */
package app.ads;

public final class AdClickReport
        extends com.a.b.a.e {

	public AdClickReport()
	{
		userInfo = null;
		appInfo = null;
		clickInfo = null;
		loc = null;
		bannerInfo = null;
		sid = "";
	}

	@Override
    public final boolean equals(Object _that) {
        // Compares the six fields pairwise through c_2.a in index order and stops at the first
        // pair that differs.
        AdClickReport _o = (AdClickReport) _that;
        return com.a.b.a.c_2.a(userInfo, _o.userInfo)
                && com.a.b.a.c_2.a(appInfo, _o.appInfo)
                && com.a.b.a.c_2.a(clickInfo, _o.clickInfo)
                && com.a.b.a.c_2.a(loc, _o.loc)
                && com.a.b.a.c_2.a(bannerInfo, _o.bannerInfo)
                && com.a.b.a.c_2.a(sid, _o.sid);
    }

	public void setAppInfo(AppInfo param)
	{
	    appInfo = param;
	}

	public void setClickInfo(AdVriInfo param)
	{
	    clickInfo = param;
	}

	public void setLoc(LocationInfo param)
	{
	    loc = param;
	}

	public void setUserInfo(DeviceInfo param)
	{
	    userInfo = param;
	}

	public void setSid(String param)
	{
		sid = param;
	}
	
	@Override
	public void a(com.a.b.a.a_2 _os) {
		// Indexes 0 to 2 are handed over even while their field is still null from the
		// constructor; 3 to 5 are skipped when null, so a record without location, banner or sid
		// leaves those indexes out.
		_os.a(userInfo, 0);
		_os.a(appInfo, 1);
		_os.a(clickInfo, 2);
		if (loc != null) {
			_os.a(loc, 3);
		}
		if (bannerInfo != null) {
			_os.a(bannerInfo, 4);
		}
		if (sid != null) {
			_os.a(sid, 5);
		}
	}

	@Override
	public void a(com.a.b.a.g _is) {
		// Each default object is created on the first read by any instance and then shared through
		// its static field; the value returned for that index is cast back to the field's type.
		if (defaultUserInfo == null) {
			defaultUserInfo = new DeviceInfo();
		}
		userInfo = (DeviceInfo) _is.a(defaultUserInfo, 0, true);
		if (defaultAppInfo == null) {
			defaultAppInfo = new AppInfo();
		}
		appInfo = (AppInfo) _is.a(defaultAppInfo, 1, true);
		if (defaultClickInfo == null) {
			defaultClickInfo = new AdVriInfo();
		}
		clickInfo = (AdVriInfo) _is.a(defaultClickInfo, 2, true);
		if (defaultLoc == null) {
			defaultLoc = new LocationInfo();
		}
		// Indexes 0 to 2 are read with true and 3 to 5 with false, the same split as the null
		// guards in the a_2 overload.
		loc = (LocationInfo) _is.a(defaultLoc, 3, false);
		if (defaultBannerInfo == null) {
			defaultBannerInfo = new BannerInfo();
		}
		bannerInfo = (BannerInfo) _is.a(defaultBannerInfo, 4, false);
		sid = _is.b(5, false);
}

	@Override
	public void a(StringBuilder _ds, int _level) {
		com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
		_ds1.a(userInfo, "user_info");
		_ds1.a(appInfo, "app_info");
		_ds1.a(clickInfo, "click_info");
		_ds1.a(loc, "loc");
		_ds1.a(bannerInfo, "bannerInfo");
		_ds1.a(sid, "sid");
	}

	@Override
    public final Object clone() {
        Object o = null;
        // If super.clone throws, the assert stops it only when assertions are enabled; otherwise
        // the method returns null.
        try {
			o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

	private DeviceInfo           userInfo;
	private AppInfo appInfo;
	private AdVriInfo clickInfo;
	private LocationInfo loc;
	/**
	 * bannerInfo is the only public field and has no setter, so callers assign it directly.
	 */
	public BannerInfo bannerInfo;
	private String               sid;

	private static DeviceInfo defaultUserInfo;
	private static AppInfo defaultAppInfo;
	private static AdVriInfo defaultClickInfo;
	private static LocationInfo defaultLoc;
	private static BannerInfo defaultBannerInfo;
}
