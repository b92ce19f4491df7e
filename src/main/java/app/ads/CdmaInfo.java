/*
 * Holds a byte code and a string sid and passes both, under indexes 0 and 1, to the inherited a
 * overloads taking a_2, g and d. It also supplies a clone through super.clone and an equals that
 * compares both fields.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.g;

public final class CdmaInfo extends com.a.b.a.e
{
  public byte code;
  private String sid;

  public CdmaInfo()
  {
    this.code = 0;
    this.sid = "";
  }

  @Override
  public void a(a_2 output)
  {
    output.a(this.code, 0);
    // Only sid is null-checked, so index 1 is left out when sid is null, while code at index 0 is
    // always passed.
    if (this.sid != null)
      output.a(this.sid, 1);
  }

  @Override
  public void a(g input)
  {
    // The current code goes in as the first argument and the result replaces it; code is read with
    // true and sid with false.
    this.code = input.a(this.code, 0, true);
    this.sid = input.b(1, false);
  }

  @Override
  public void a(StringBuilder builder, int level)
  {
    d displayer = new d(builder, level);
    displayer.a(this.code, "code");
    displayer.a(this.sid, "sid");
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
    CdmaInfo that = (CdmaInfo)other;
    return (c_2.a(this.code, that.code)) && (c_2.a(this.sid, that.sid));
  }
}
