package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.e;
import com.a.b.a.g;

/** The advertise VRI information */
public final class AdVriInfo extends e{
    /** advertise identifier */
    private int adId;
    /** VRI key */
    private String vriKey;
    /** Activated flag for VRI */
    private int activated;
    
    public AdVriInfo() {
        adId = 0;
        vriKey = "";
        activated = 0;
    }

    /**
     * vriKey is written without a null check, so setVriKey(null) reaches the stream as null.
     */
    public final void a(a_2 _os) {
        _os.a(adId, 0);
        _os.a(vriKey, 1);
        _os.a(activated, 2);
    }

    /**
     * adId and vriKey are required while activated is optional; activated falls back to its
     * current value.
     */
    public final void a(g _is) {
        adId = _is.a(adId, 0, true);
        vriKey = _is.b(1, true);
        activated = _is.a(activated, 2, false);
    }

    public final void a(StringBuilder _os, int _level) {
        d _ds = new d(_os, _level);
        _ds.a(adId, "ad_id");
        _ds.a(vriKey, "vri_key");
        _ds.a(activated, "activated");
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
        AdVriInfo _t = (AdVriInfo) _o;
        return c_2.a(adId, _t.adId) && c_2.a(vriKey, _t.vriKey) &&
            c_2.a(activated, _t.activated);
    }

    /**
     * Setter of adId attribute.
     * @param _ad_id The identifier of advertising
     */
    public final void setAdId(int _ad_id) {
        adId = _ad_id;
    }

    /**
     * Setter of vriKey attribute.
     * @param _key The VRI key
     */
    public final void setVriKey(String _key) {
        vriKey = _key;
    }
    
    /**
     * Setter of activated attribute.
     * @param _act Activated flag for VRI
     */
    public final void setActivated(int _act) {
        activated = _act;
    }
}
