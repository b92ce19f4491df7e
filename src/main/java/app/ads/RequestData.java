/*
 * Bundles device, application and location data with a session identifier for an ad request.
 * a(a_2) always passes userInfo and appInfo under numbers 0 and 1, and passes loc and sid only
 * when they are not null, under 2 and 3. a(g) reads the same numbers, with true for the first two
 * and false for the last two. It uses static templates, created on first use, for the three object
 * fields.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The advertisement request data structure for feeding advertisement
 */
public final class RequestData extends e {
    /** The user class */
    private DeviceInfo userInfo;
    /** The application conditions*/
    private AppInfo appInfo;
    /** The geographic location */
    private LocationInfo loc;
    /** Session identifier of client */
    private String sid;

    /**
     * After construction, only the two setters below and a(g) change userInfo and appInfo. loc
     * stays null and sid stays the empty string unless a(g) assigns them.
     */
    public RequestData() {
      userInfo = null;
      appInfo = null;
      loc = null;
      sid = "";
    }

    /**
     * userInfo and appInfo are passed even while they are still null.
     */
    public final void a(a_2 _os) {
      _os.a(userInfo, 0);
      _os.a(appInfo, 1);
      if (null != loc) {
          _os.a(loc, 2);
      }
      if (null!= sid)
          _os.a(sid, 3);
    }

    public final void a(g _is) {
      if (null == userInfoDefault) {
          userInfoDefault = new DeviceInfo();
      }
      userInfo = (DeviceInfo) _is.a(userInfoDefault, 0, true);
      if (null == appInfoDefault) {
          appInfoDefault = new AppInfo();
      }
      appInfo = (AppInfo) _is.a(appInfoDefault, 1, true);
      if (null == locationInfoDefault) {
          locationInfoDefault = new LocationInfo();
      }
      // Read with false, matching the null check on loc in a(a_2). The result is cast to
      // LocationInfo.
      loc = (LocationInfo) _is.a(locationInfoDefault, 2, false);
      sid = _is.b(3, false);
    }

    public final void a(StringBuilder _os, int _level) {
      d _ds = new d(_os, _level);
      _ds.a(userInfo, "user_info");
      _ds.a(appInfo, "app_info");
      _ds.a(loc, "loc");
      _ds.a(sid, "sid");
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
      RequestData _t = (RequestData) _o;
      return c_2.a(userInfo, _t.userInfo) && c_2.a(appInfo, _t.appInfo) &&
          c_2.a(loc, _t.loc) && c_2.a(sid, _t.sid);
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
     * Shared by all RequestData objects and passed only to _is.a as templates. Each stays null
     * until the first a(g) call.
     */
    private static DeviceInfo userInfoDefault;
    private static AppInfo appInfoDefault;
    private static LocationInfo locationInfoDefault;

}
