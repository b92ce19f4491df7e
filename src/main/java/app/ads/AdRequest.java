/*
 * Builds one ad request from device, app, location, setting-version and banner details, an ad
 * type, an ad amount and two lists of per-ad counts. Callers fill it through setters, except
 * bannerInfo, which is public. adType and adAmount can be changed only to 2 and 1, through
 * setAdTypeTwo and setAdAmountOne; otherwise they keep the constructor's 0 or whatever the g
 * overload reads. The a_2, g and StringBuilder overloads of a walk indexes 0 to 9 in one order,
 * and equals covers the same ten fields.
 */
package app.ads;

import java.util.ArrayList;

public final class AdRequest
        extends com.a.b.a.e {

public void setAdTypeTwo()
{
	adType = 2;
}

public void setAppInfo(AppInfo param)
{
    appInfo = param;
}

public void setSettingVersions(SettingVersions param)
{
    settingVersions = param;
}

public void setLoc(LocationInfo param)
{
    loc = param;
}

public void setUserInfo(DeviceInfo param)
{
    userInfo = param;
}

    @Override
    public void a(com.a.b.a.a_2 _os) {
        // Indexes 0 to 5 are handed over unconditionally, the two lists included, which stay null
        // until setViewCountList and setClickCountList are called; 6 to 9 are skipped when null.
        _os.a(userInfo, 0);
        _os.a(appInfo, 1);
        _os.a(adType, 2);
        _os.a(adAmount, 3);
        _os.a(viewCountList, 4);
        _os.a(clickCountList, 5);
        if(loc != null)
        {
            _os.a(loc, 6);
        }
        if(settingVersions != null)
        {
            _os.a(settingVersions, 7);
        }
        if(bannerInfo != null)
        {
            _os.a(bannerInfo, 8);
        }
        if(sid != null)
        {
            _os.a(sid, 9);
        }
    }

    @Override
    public void a(com.a.b.a.g _is) {
        // Indexes 0 to 5 are read with true and 6 to 9 with false, the same split as the null
        // guards in the a_2 overload.
        if (defaultUserInfo == null)
            defaultUserInfo = new DeviceInfo();
        userInfo = (DeviceInfo) _is.a(defaultUserInfo, 0, true);
        if (defaultAppInfo == null)
            defaultAppInfo = new AppInfo();
        appInfo = (AppInfo) _is.a(defaultAppInfo, 1, true);
        adType = _is.a(adType, 2, true);
        adAmount = _is.a(adAmount, 3, true);
        // The default lists are created once per class, seeded with one AdViewCount and one
        // AdClickInfo element, and then shared by every AdRequest on each read.
        if (defaultViewCountList == null) {
            defaultViewCountList = new ArrayList();
            defaultViewCountList.add(new AdViewCount());
        }
        viewCountList = (ArrayList) _is.a(defaultViewCountList, 4, true);
        if (defaultClickCountList == null) {
            defaultClickCountList = new ArrayList();
            defaultClickCountList.add(new AdClickInfo());
        }
        clickCountList = (ArrayList) _is.a(defaultClickCountList, 5, true);
        if (defaultLoc == null)
            defaultLoc = new LocationInfo();
        loc = (LocationInfo) _is.a(defaultLoc, 6, false);
        if (defaultSettingVersions == null)
            defaultSettingVersions = new SettingVersions();
        settingVersions = (SettingVersions) _is.a(defaultSettingVersions, 7, false);
        if (defaultBannerInfo == null)
            defaultBannerInfo = new BannerInfo();
        bannerInfo = (BannerInfo) _is.a(defaultBannerInfo, 8, false);
        sid = _is.b(9, false);
    }

    @Override
    public void a(StringBuilder _ds, int _level) {
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        _ds1.a(userInfo, "user_info");
        _ds1.a(appInfo, "app_info");
        _ds1.a(adType, "ad_type");
        _ds1.a(adAmount, "ad_amount");
        _ds1.a(viewCountList, "view_count_list");
        _ds1.a(clickCountList, "click_count_list");
        _ds1.a(loc, "loc");
        _ds1.a(settingVersions, "settingVerions");
        _ds1.a(bannerInfo, "bannerInfo");
        _ds1.a(sid, "sid");
    }

	@Override
    public boolean equals(Object _that) {
        AdRequest _o = (AdRequest) _that;
		// Compares the ten fields in index order through c_2.a and returns false at the first
		// difference.
		return com.a.b.a.c_2.a(userInfo, _o.userInfo)
				&& com.a.b.a.c_2.a(appInfo, _o.appInfo)
				&& com.a.b.a.c_2.a(adType, _o.adType)
				&& com.a.b.a.c_2.a(adAmount, _o.adAmount)
				&& com.a.b.a.c_2.a(viewCountList, _o.viewCountList)
				&& com.a.b.a.c_2.a(clickCountList, _o.clickCountList)
				&& com.a.b.a.c_2.a(loc, _o.loc)
				&& com.a.b.a.c_2.a(settingVersions, _o.settingVersions)
				&& com.a.b.a.c_2.a(bannerInfo, _o.bannerInfo)
				&& com.a.b.a.c_2.a(sid, _o.sid);
	}

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the method falls through to return null unless assertions are
            // enabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

/**
 * Stores the caller's list reference itself, so later changes the caller makes to that list show
 * up in this request; setClickCountList behaves the same way.
 */
public void setViewCountList(ArrayList param)
{
    viewCountList = param;
}

public void setAdAmountOne()
{
	adAmount = 1;
}

public void setClickCountList(ArrayList param)
{
    clickCountList = param;
}

    private DeviceInfo userInfo;
    private AppInfo appInfo;
    private int adType;
    private int adAmount;
    private ArrayList viewCountList;
    private ArrayList clickCountList;
    private LocationInfo loc;
    private SettingVersions settingVersions;
    /**
     * bannerInfo is the only public field and has no setter, so callers assign it directly.
     */
    public BannerInfo bannerInfo;
    private String sid;

    /**
     * Default objects for the g reader, built lazily and shared by all instances.
     */
    private static DeviceInfo defaultUserInfo;
    private static AppInfo defaultAppInfo;
    private static ArrayList defaultViewCountList;
    private static ArrayList defaultClickCountList;
    private static LocationInfo defaultLoc;
    private static SettingVersions defaultSettingVersions;
    private static BannerInfo defaultBannerInfo;

/**
 * sid starts non-null and has no setter, so index 9 is always written unless a read replaces sid
 * with null.
 */
public AdRequest()
{
	userInfo = null;
	appInfo = null;
	adType = 0;
	adAmount = 0;
	viewCountList = null;
	clickCountList = null;
	loc = null;
	settingVersions = null;
	bannerInfo = null;
	sid = "";
}

}
