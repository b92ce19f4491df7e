/*
 * Carries one ad's identifier and click count as two ints that start at 0. a(a_2) and a(g) pass
 * them under numbers 0 and 1, a(StringBuilder, int) lists them with labels, and equals compares
 * both.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

public final class AdClickInfo extends e {
    /** advertise identifier */
    public int adId;
    /** click count */
    public int clickCount;

    public AdClickInfo() {
        adId = 0;
        clickCount = 0;
    }

    public final void a(a_2 _os) {
        _os.a(adId, 0);
        _os.a(clickCount, 1);
    }

    public final void a(g _is) {
        adId = _is.a(adId, 0, true);
        clickCount = _is.a(clickCount, 1, true);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(adId, "ad_id");
        _ds.a(clickCount, "click_count");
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
     * _o must be an AdClickInfo. The cast throws ClassCastException for any other type, and a null
     * argument gives NullPointerException at the first field access.
     */
    public final boolean equals(Object _o) {
        AdClickInfo _t = (AdClickInfo) _o;
        return c_2.a(adId, _t.adId) && c_2.a(clickCount, _t.clickCount);
    }
}
