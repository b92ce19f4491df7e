/*
 * Same two-field shape as AdResultStatus, code at index 0 and sid at index 1, but code is public
 * and sid has no accessor, so only the g overload changes sid.
 */
package app.ads;

public final class AdStatusReply extends com.a.b.a.e {

	public byte code = 0;
	private String sid = "";

	@Override
	public void a(com.a.b.a.a_2 _os) {
		_os.a(code, 0);
		if (sid != null) {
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
		AdStatusReply _o = (AdStatusReply) arg;
		// Both fields must match through c_2.a for the replies to count as equal.
		return com.a.b.a.c_2.a(code, _o.code) && com.a.b.a.c_2.a(sid, _o.sid);
	}

}
