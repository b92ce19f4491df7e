package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/** The GPS information represents the location of the device */
public final class GpsInfo extends e{
    /** Latitude */
    private int iLat;
    /** Longitude */
    private int iLon;
    /** Altitude */
    private int iAlt;
    /** Location type */
    private int eType;
    /** LBS key data */
    private byte[] vLBSKeyData;

    /**
     * The coordinates start at non-zero sentinel values; they are not 0, so a default object does
     * not match a zero location.
     */
    public GpsInfo() {
        iLat = 900000000;
        iLon = 900000000;
        iAlt = -10000000;
        eType = 0;
        vLBSKeyData = null;
    }

    public final void a(a_2 _os) {
        _os.a(iLat, 0);
        _os.a(iLon, 1);
        _os.a(iAlt, 2);
        _os.a(eType, 3);
        // The key data is written only when present, which matches the optional tag 4 read.
        if (null != vLBSKeyData)
            _os.a(vLBSKeyData, 4);
    }

    public final void a(g _is) {
        iLat = _is.a(iLat, 0, true);
        iLon = _is.a(iLon, 1, true);
        iAlt = _is.a(iAlt, 2, true);
        eType = _is.a(eType, 3, true);
        // defaultKeyData is filled with one zero byte but never passed to the read below, which
        // calls c(4, false) on its own.
        if (null == defaultKeyData) {
            defaultKeyData = new byte[1];
            defaultKeyData[0] = 0;
        }
        // Tag 4 is optional, so vLBSKeyData may stay without data after reading.
        vLBSKeyData = _is.c(4, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(iLat, "iLat");
        _ds.a(iLon, "iLon");
        _ds.a(iAlt, "iAlt");
        _ds.a(eType, "eType");
        _ds.a(vLBSKeyData, "vLBSKeyData");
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
        GpsInfo _t = (GpsInfo) _o;
        return c_2.a(iLat, _t.iLat) && c_2.a(iLon, _t.iLon)
                && c_2.a(iAlt, _t.iAlt) && c_2.a(eType, _t.eType)
                && c_2.a(vLBSKeyData, _t.vLBSKeyData);
    }

    /**
     * Setter of iLat attribute.
     * @param _lat Latitude
     */
    public final void setILat(int _lat) {
        iLat = _lat;
    }

    /**
     * Setter of iLon attribute.
     * @param _lon Longitude
     */
    public final void setILon(int _lon) {
        iLon = _lon;
    }

    /**
     * Setter of iAlt attribute.
     * @param _alt Altitude
     */
    public final void setIAlt(int _alt) {
        iAlt = _alt;
    }

    /**
     * Resets the location type to 0.
     */
    public final void clearEType() {
        // eType has no setter; this method can only reset it to 0, and a(g) is the other way it
        // changes.
        eType = 0;
    }

    /**
     * Setter of vLBSKeyData attribute.
     * @param _data LBS key data
     */
    public final void setVLBSKeyData(byte[] _data) {
        // The array reference is stored as given, so later changes by the caller show up here.
        vLBSKeyData = _data;
    }

    private static byte[] defaultKeyData;

}
