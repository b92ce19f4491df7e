// Stand-in for the outside codec com.a.b.a: the displayer, handing on to tars-core's TarsDisplayer.
package com.a.b.a;

import com.qq.tars.protocol.util.TarsDisplayer;

import java.util.Collection;
import java.util.Map;

/**
 * Prints each field as its name and value, nested records indented one level deeper.
 */
public final class d {
    private final TarsDisplayer out;

    public d(StringBuilder _ds, int _level) {
        out = new TarsDisplayer(_ds, _level);
    }

    public void a(boolean value, String name) {
        out.display(value, name);
    }

    public void a(byte value, String name) {
        out.display(value, name);
    }

    public void a(short value, String name) {
        out.display(value, name);
    }

    public void a(int value, String name) {
        out.display(value, name);
    }

    public void a(long value, String name) {
        out.display(value, name);
    }

    public void a(float value, String name) {
        out.display(value, name);
    }

    public void a(String value, String name) {
        out.display(value, name);
    }

    public void a(byte[] value, String name) {
        out.display(value, name);
    }

    public void a(Collection value, String name) {
        out.display(value, name);
    }

    public void a(Map value, String name) {
        out.display(value, name);
    }

    public void a(e value, String name) {
        out.display(value, name);
    }
}
