// Stand-in for the outside codec com.a.b.a: the output stream, handing on to tars-core's TarsOutputStream.
package com.a.b.a;

import com.qq.tars.protocol.tars.TarsOutputStream;

import java.util.Collection;
import java.util.Map;

/**
 * Writes each value under its tag; toByteArray() gives the encoded bytes.
 */
public final class a_2 extends TarsOutputStream {
    /** Strings are written and read in this charset. */
    static final String CHARSET = "UTF-8";

    public a_2() {
        setServerEncoding(CHARSET);
    }

    public void a(boolean value, int tag) {
        write(value, tag);
    }

    public void a(byte value, int tag) {
        write(value, tag);
    }

    public void a(short value, int tag) {
        write(value, tag);
    }

    public void a(int value, int tag) {
        write(value, tag);
    }

    public void a(long value, int tag) {
        write(value, tag);
    }

    public void a(float value, int tag) {
        write(value, tag);
    }

    public void a(String value, int tag) {
        write(value, tag);
    }

    public void a(byte[] value, int tag) {
        write(value, tag);
    }

    public void a(Collection value, int tag) {
        write(value, tag);
    }

    public void a(Map value, int tag) {
        write(value, tag);
    }

    public void a(e value, int tag) {
        write(value, tag);
    }
}
