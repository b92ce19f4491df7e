// Stand-in for the outside codec com.a.b.a: field equality, handing on to tars-core's TarsUtil.
package com.a.b.a;

import com.qq.tars.protocol.util.TarsUtil;

import java.util.Arrays;

/**
 * Equality of two field values; byte arrays compare by content.
 */
public final class c_2 {

    public static boolean a(boolean x, boolean y) {
        return TarsUtil.equals(x, y);
    }

    public static boolean a(byte x, byte y) {
        return TarsUtil.equals(x, y);
    }

    public static boolean a(short x, short y) {
        return TarsUtil.equals(x, y);
    }

    public static boolean a(int x, int y) {
        return TarsUtil.equals(x, y);
    }

    public static boolean a(long x, long y) {
        return TarsUtil.equals(x, y);
    }

    public static boolean a(float x, float y) {
        return TarsUtil.equals(x, y);
    }

    /** A record's equals takes no null, so a null on one side only is unequal here. */
    public static boolean a(Object x, Object y) {
        if (x instanceof byte[] && y instanceof byte[])
            return Arrays.equals((byte[]) x, (byte[]) y);
        return x == y || (x != null && y != null && TarsUtil.equals(x, y));
    }
}
