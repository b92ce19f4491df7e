/*
 * Keeps four cell identifiers, two shorts and two ints, that callers fill through setters. It
 * passes them in index order 0 to 3 to the inherited a overloads for a_2, g and d, and adds a
 * clone and a field-by-field equals. Every field starts at -1, so an identifier a caller never
 * sets is passed on as -1 rather than 0.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.g;

public final class CellInfo extends com.a.b.a.e
{
  private short shMcc;
  private short shMnc;
  private int iLac;
  private int iCellId;

  public CellInfo()
  {
    this.shMcc = -1;
    this.shMnc = -1;
    this.iLac = -1;
    this.iCellId = -1;
  }

  public void setLac(int value)
  {
    this.iLac = value;
  }

  @Override
  public void a(a_2 output)
  {
    // Each field here uses the same index the g overload below reads it with, so the two lists
    // must be changed together or values land in the wrong fields.
    output.a(this.shMcc, 0);
    output.a(this.shMnc, 1);
    output.a(this.iLac, 2);
    output.a(this.iCellId, 3);
  }

  @Override
  public void a(g input)
  {
    // Each call gets the field's current value and true, and its result replaces the field; before
    // any setter runs, that current value is -1.
    this.shMcc = input.a(this.shMcc, 0, true);
    this.shMnc = input.a(this.shMnc, 1, true);
    this.iLac = input.a(this.iLac, 2, true);
    this.iCellId = input.a(this.iCellId, 3, true);
  }

  @Override
  public void a(StringBuilder builder, int level)
  {
    d displayer = new d(builder, level);
    displayer.a(this.shMcc, "shMcc");
    displayer.a(this.shMnc, "shMnc");
    displayer.a(this.iLac, "iLac");
    displayer.a(this.iCellId, "iCellId");
  }

  public void setMcc(short value)
  {
    this.shMcc = value;
  }

  public void setCellId(int value)
  {
    this.iCellId = value;
  }

  public void setMnc(short value)
  {
    this.shMnc = value;
  }

  @Override
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return copy;
  }

  @Override
  public boolean equals(Object other)
  {
    CellInfo that = (CellInfo)other;
    // All four fields are compared through c_2.a, and && stops at the first mismatch.
    return (c_2.a(this.shMcc, that.shMcc)) && (c_2.a(this.shMnc, that.shMnc)) && (c_2.a(this.iLac, that.iLac)) && (c_2.a(this.iCellId, that.iCellId));
  }
}
