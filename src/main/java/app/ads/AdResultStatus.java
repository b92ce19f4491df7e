/*
 * Holds a byte code and a session string, with only the code exposed through a getter. The a_2, g
 * and StringBuilder overloads of a use index 0 for code and 1 for sid; sid is written only when
 * non-null and read with false, while code is read with true.
 */
package app.ads;

public final class AdResultStatus
        extends com.a.b.a.e {

    private byte code;
    private String sid;

public byte getCode ()
{
	return code;
}

public AdResultStatus ()
{
	code = 0;
	// sid starts non-null, so a fresh status writes both indexes.
	sid = "";
}

    @Override
    public void a(com.a.b.a.a_2 _os) {
        _os.a(code, 0);
        if(sid != null)
        {
            _os.a(sid, 1);
        }
    }

    @Override
    public void a(com.a.b.a.g _is) {
        code = _is.a(code, 0, true);
        sid = _is.b(1, false);
    }

    @Override
    public void a(StringBuilder _ds, int _level) {
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        _ds1.a(code, "code");
        _ds1.a(sid, "sid");
    }

@Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public boolean equals(Object arg) {
        AdResultStatus _o = (AdResultStatus) arg;
        return com.a.b.a.c_2.a(code, _o.code)
                && com.a.b.a.c_2.a(sid, _o.sid);
    }
}
