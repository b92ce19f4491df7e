package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/**
 * The application information for requirement of advertisements
 */
public final class AppInfo extends e{
    /** The application ID */
    private String appId;
    /** The key of application */
    private String appKey;
    /** The name of application */
    private String appName;
    /** The signature of application */
    private String appSignature;
    /** The version string of application */
    private String appVersion;
    /** The auxiliary key */
    private String auxKey;
    /**  The version string of SDK.*/
    private String sdkVersion;
    /** The mode of application. */
    private int appMode;
    /** The version code of application. */
    private String appVersionCode;
    /** The release channel of application. */
    private String releaseChannel;
    /** The integrate ID of the application. */
    private String integrateId;
    
    /**
     * Every string starts empty rather than null, so a default object writes all eleven tags.
     */
    public AppInfo() {
        appId = "";
        appKey = "";
        appName = "";
        appSignature = "";
        appVersion = "";
        auxKey = "";
        sdkVersion = "";
        appMode = 0;
        appVersionCode = "";
        releaseChannel = "";
        integrateId = "";
    }

    /**
     * Tags 0 to 7 are always written; a null in any of those string fields is passed straight to
     * the stream, while tags 8 to 10 are skipped when null.
     */
    public final void a(a_2 _os) {
        _os.a(appId, 0);
        _os.a(appKey, 1);
        _os.a(appName, 2);
        _os.a(appSignature, 3);
        _os.a(appVersion, 4);
        _os.a(auxKey, 5);
        _os.a(sdkVersion, 6);
        _os.a(appMode, 7);
        if (null != appVersionCode)
            _os.a(appVersionCode, 8);
        if (null != releaseChannel)
            _os.a(releaseChannel, 9);
        if (null != integrateId)
            _os.a(integrateId, 10);
    }

    /**
     * Tags 0 to 7 are required on read and tags 8 to 10 optional, so the null guards in a(a_2)
     * line up only with the optional tags.
     */
    public final void a(g _is) {
        appId = _is.b(0, true);
        appKey = _is.b(1, true);
        appName = _is.b(2, true);
        appSignature = _is.b(3, true);
        appVersion = _is.b(4, true);
        auxKey = _is.b(5, true);
        sdkVersion = _is.b(6, true);
        // appMode is its own fallback here, so on a fresh object it starts from 0.
        appMode = _is.a(appMode, 7, true);
        appVersionCode = _is.b(8, false);
        releaseChannel = _is.b(9, false);
        integrateId = _is.b(10, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(appId, "app_id");
        _ds.a(appKey, "app_key");
        _ds.a(appName, "app_name");
        _ds.a(appSignature, "app_signature");
        _ds.a(appVersion, "app_version");
        _ds.a(auxKey, "aux_key");
        _ds.a(sdkVersion, "sdk_version");
        // Dump labels are snake_case except integrateId; they only affect the text output, not the
        // stream.
        _ds.a(appMode, "app_mode");
        _ds.a(appVersionCode, "app_version_code");
        _ds.a(releaseChannel, "release_channel");
        _ds.a(integrateId, "integrateId");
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
     * The cast throws ClassCastException for other types, and hashCode is not overridden
     * alongside.
     */
    public final boolean equals(Object _o) {
        AppInfo _t = (AppInfo) _o;
        return c_2.a(appId, _t.appId) && c_2.a(appKey, _t.appKey) &&
            c_2.a(appName, _t.appName) && c_2.a(appSignature, _t.appSignature) &&
            c_2.a(appVersion, _t.appVersion) && c_2.a(auxKey, _t.auxKey) &&
            c_2.a(sdkVersion, _t.sdkVersion) && c_2.a(appMode, _t.appMode) &&
            c_2.a(appVersionCode, _t.appVersionCode) &&
            c_2.a(releaseChannel, _t.releaseChannel) && c_2.a(integrateId, _t.integrateId);
    }

    /**
     * Setter of appId attribute.
     * @param _id The application ID.
     */
    public final void setAppId(String _id) {
        appId = _id;
    }

    /**
     * Setter of appKey attribute.
     * @param _key The key of application
     */
    public final void setAppKey(String _key) {
        appKey = _key;
    }

    /**
     * Setter of appName attribute.
     * @param _name The name of application
     */
    public final void setAppName(String _name) {
        appName = _name;
    }

    /**
     * Setter of appSignature attribute.
     * @param _sgn The signature of application
     */
    public final void setAppSignature(String _sgn) {
        appSignature = _sgn;
    }

    /**
     * Setter of appVersion attribute.
     * @param _ver The version string of application
     */
    public final void setAppVersion(String _ver) {
        appVersion = _ver;
    }

    /**
     * Setter of auxKey attribute.
     * @param _key The auxiliary key
     */
    public final void setAuxKey(String _key) {
        auxKey = _key;
    }

    /**
     * Setter of sdkVersion attribute.
     * @param _ver The version string of SDK
     */
    public final void setSdkVersion(String _ver) {
        sdkVersion = _ver;
    }

    /**
     * Setter of appMode attribute.
     * @param _ver The mode of application.
     */

    public final void setAppMode(int _ver) {
        appMode = _ver;
    }
    
    /**
     * Setter of release channel.
     * @param channel Release channel
     */
    public final void setReleaseChannel(String channel)
    {
        releaseChannel = channel;
    }
    
    /**
     * Setter of integrate id
     * @param id integrate id of this application
     */
    public final void setIntegrateId(String id)
    {
        integrateId = id;
    }
}
