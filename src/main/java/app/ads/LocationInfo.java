/*
 * Pairs a GPS location with a cell location, both starting null and set through setGps and
 * setCell. a(a_2) passes both under numbers 0 and 1. a(g) reads them back with true, giving _is.a
 * a static template of each type that is created on first use.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/** The geography location information */
public final class LocationInfo extends e{
    /** GPS based location*/
    private GpsInfo gps;
    /** Cell based location */
    private CellInfo cell;

    public LocationInfo() {
        gps = null;
        cell = null;
    }

    /**
     * Both fields are passed without a null check, even when they are still null from the
     * constructor.
     */
    public final void a(a_2 _os) {
        _os.a(gps, 0);
        _os.a(cell, 1);
    }

    /**
     * Each template is built once, shared by every LocationInfo, and only passed to _is.a. The
     * returned object is cast to GpsInfo or CellInfo.
     */
    public final void a(g _is) {
        if (null == gpsDefault) {
            gpsDefault = new GpsInfo();
        }
        gps = (GpsInfo) _is.a(gpsDefault, 0, true);
        if (null == cellDefault) {
            cellDefault = new CellInfo();
        }
        cell = (CellInfo) _is.a(cellDefault, 1, true);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(gps, "gps");
        _ds.a(cell, "cell");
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
        LocationInfo _t = (LocationInfo) _o;
        return c_2.a(gps, _t.gps) && c_2.a(cell, _t.cell);
    }

    /**
     * Setter of gps attribute.
     * @param _gps GPS based location
     */
    public final void setGps(GpsInfo _gps) {
        gps = _gps;
    }

    /**
     * Setter of cell attribute.
     * @param _cell Cell based location
     */
    public final void setCell(CellInfo _cell) {
        cell = _cell;
    }

    /**
     * Stays null until the first a(g) call on any LocationInfo.
     */
    private static GpsInfo gpsDefault;
    private static CellInfo cellDefault;

}
