// Stand-in for the outside codec com.a.b.a: the record base, handing on to tars-core's TarsStructBase.
package com.a.b.a;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/**
 * Base of every tagged record: it writes, reads and prints itself through a_2, g and d.
 */
public abstract class e extends TarsStructBase implements Cloneable {

    public abstract void a(a_2 _os);

    public abstract void a(g _is);

    public abstract void a(StringBuilder _ds, int _level);

    /** Nested records are written by the a_2 that writes their parent. */
    @Override
    public void writeTo(TarsOutputStream _os) {
        a((a_2) _os);
    }

    /** Nested records, and records in lists and maps, are read through their template's class. */
    @Override
    public void readFrom(TarsInputStream _is) {
        a(new g(_is));
    }

    @Override
    public void display(StringBuilder _ds, int _level) {
        a(_ds, _level);
    }
}
