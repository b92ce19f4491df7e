/*
 * Carries one ad's identifier and view count as two ints that start at 0. a(a_2) passes them under
 * numbers 0 and 1, and a(g) reads the same numbers, handing over each field's current value.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/** The view count of advertisements */
public final class AdViewCount extends e{
    /** advertise identifier */
    public int adId;
    /** View count */
    public int viewCount;
    
    public AdViewCount() {
        adId = 0;
        viewCount = 0;
    }

    public final void a(a_2 _os) {
        _os.a(adId, 0);
        _os.a(viewCount, 1);
    }

    public final void a(g _is) {
        adId = _is.a(adId, 0, true);
        viewCount = _is.a(viewCount, 1, true);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(adId, "ad_id");
        _ds.a(viewCount, "view_count");
    }

    /**
     * Returns what super.clone() gives. If that throws CloneNotSupportedException, the assert
     * fails only when assertions are enabled; otherwise null is returned.
     */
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
        AdViewCount _t = (AdViewCount) _o;
        return c_2.a(adId, _t.adId) && c_2.a(viewCount, _t.viewCount);
    }

}
