// Stand-in for the outside codec com.a.b.a: the input stream, handing on to tars-core's TarsInputStream.
package com.a.b.a;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/**
 * Reads each value by its tag; a missing required tag throws, a missing optional one gives the
 * fallback (null for strings, byte arrays and records).
 */
public final class g {
    private final TarsInputStream in;

    public g(byte[] bytes) {
        this(new TarsInputStream(bytes));
    }

    g(TarsInputStream in) {
        this.in = in;
        in.setServerEncoding(a_2.CHARSET);
    }

    public boolean a(int tag, boolean required) {
        return in.read(false, tag, required);
    }

    public byte a(byte fallback, int tag, boolean required) {
        return in.read(fallback, tag, required);
    }

    public short a(short fallback, int tag, boolean required) {
        return in.read(fallback, tag, required);
    }

    public int a(int fallback, int tag, boolean required) {
        return in.read(fallback, tag, required);
    }

    public long a(long fallback, int tag, boolean required) {
        return in.read(fallback, tag, required);
    }

    public float a(float fallback, int tag, boolean required) {
        return in.read(fallback, tag, required);
    }

    public String b(int tag, boolean required) {
        return in.readString(tag, required);
    }

    public byte[] c(int tag, boolean required) {
        return in.read((byte[]) null, tag, required);
    }

    /** Reads a record of the template's class. */
    public e a(e template, int tag, boolean required) {
        return (e) in.read((TarsStructBase) template, tag, required);
    }

    /** Reads a list (as an ArrayList) or a map, typed by the template's first element or entry. */
    public Object a(Object template, int tag, boolean required) {
        return in.read(template, tag, required);
    }
}
