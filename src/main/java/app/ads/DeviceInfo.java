/*
 * Holds eighteen fields, each with its own setter, and passes them to the inherited a overloads.
 * The a_2 and g overloads use the same index per field, 0 to 17, and the d overload gives each
 * field a text label. Strings start empty and numbers start at zero, except dm. On the a_2 side,
 * six optional strings are left out when null. equals compares every field.
 */
package app.ads;

import com.a.b.a.a_2;
import com.a.b.a.c_2;
import com.a.b.a.d;
import com.a.b.a.g;

public final class DeviceInfo extends com.a.b.a.e
{
  private String imei;
  private String os;
  private String brand;
  private String model;
  private short screenX;
  private short screenY;
  private int netType;
  private long phoneNumber;
  private String imsi;
  private String ip;
  private String mac;
  private String language;
  private String meid;
  private String manufacturer;
  private byte telSupport;
  private byte wifiSupport;
  private byte lwpSupport;
  private short dm;

  public DeviceInfo()
  {
    this.imei = "";
    this.os = "";
    this.brand = "";
    this.model = "";
    this.screenX = 0;
    this.screenY = 0;
    this.netType = 0;
    this.phoneNumber = 0L;
    this.imsi = "";
    this.ip = "";
    this.mac = "";
    this.language = "";
    this.meid = "";
    this.manufacturer = "";
    this.telSupport = 0;
    this.wifiSupport = 0;
    this.lwpSupport = 0;
    // dm is the only field that starts non-zero, at 160; that value is also what the g overload
    // receives as dm's current value if no setter ran first.
    this.dm = 160;
  }

  public void setTelSupport(byte value)
  {
    this.telSupport = value;
  }

  public void setNetType(int value)
  {
    this.netType = value;
  }

  public void setPhoneNumber(long value)
  {
    this.phoneNumber = value;
  }

  // Writes every field under its tag number; optional strings only when set
  @Override
  public void a(a_2 output)
  {
    output.a(this.imei, 0);
    output.a(this.os, 1);
    output.a(this.brand, 2);
    output.a(this.model, 3);
    output.a(this.screenX, 4);
    output.a(this.screenY, 5);
    output.a(this.netType, 6);
    output.a(this.phoneNumber, 7);
    // Indexes 8 to 13 are null-checked, and the constructor sets them to "", so they are skipped
    // only after a setter or the g overload stores null there.
    if (this.imsi != null)
      output.a(this.imsi, 8);
    if (this.ip != null)
      output.a(this.ip, 9);
    if (this.mac != null)
      output.a(this.mac, 10);
    if (this.language != null)
      output.a(this.language, 11);
    if (this.meid != null)
      output.a(this.meid, 12);
    if (this.manufacturer != null)
      output.a(this.manufacturer, 13);
    output.a(this.telSupport, 14);
    output.a(this.wifiSupport, 15);
    output.a(this.lwpSupport, 16);
    output.a(this.dm, 17);
  }

  // Reads every field by tag number; the boolean marks required tags
  @Override
  public void a(g input)
  {
    // Indexes 0 to 6 are read with true and 7 to 17 with false; a field's index here must stay
    // identical to the one used in the a_2 overload.
    this.imei = input.b(0, true);
    this.os = input.b(1, true);
    this.brand = input.b(2, true);
    this.model = input.b(3, true);
    // Numeric reads take the field's current value as their first argument, so the constructor
    // values (0, or 160 for dm) are what is supplied if nothing was set earlier.
    this.screenX = input.a(this.screenX, 4, true);
    this.screenY = input.a(this.screenY, 5, true);
    this.netType = input.a(this.netType, 6, true);
    this.phoneNumber = input.a(this.phoneNumber, 7, false);
    this.imsi = input.b(8, false);
    this.ip = input.b(9, false);
    this.mac = input.b(10, false);
    this.language = input.b(11, false);
    this.meid = input.b(12, false);
    this.manufacturer = input.b(13, false);
    this.telSupport = input.a(this.telSupport, 14, false);
    this.wifiSupport = input.a(this.wifiSupport, 15, false);
    this.lwpSupport = input.a(this.lwpSupport, 16, false);
    this.dm = input.a(this.dm, 17, false);
  }

  /**
   * Unlike the optional strings, imei at index 0 is passed without a null check, so a null stored
   * here reaches output.a unchanged.
   */
  public void setImei(String value)
  {
    this.imei = value;
  }

  @Override
  public void a(StringBuilder builder, int level)
  {
    // The labels use snake_case (screen_x, net_type, phone_number) and differ from the Java field
    // names, so renaming a field leaves its label unchanged.
    d displayer = new d(builder, level);
    displayer.a(this.imei, "imei");
    displayer.a(this.os, "os");
    displayer.a(this.brand, "brand");
    displayer.a(this.model, "model");
    displayer.a(this.screenX, "screen_x");
    displayer.a(this.screenY, "screen_y");
    displayer.a(this.netType, "net_type");
    displayer.a(this.phoneNumber, "phone_number");
    displayer.a(this.imsi, "imsi");
    displayer.a(this.ip, "ip");
    displayer.a(this.mac, "mac");
    displayer.a(this.language, "language");
    displayer.a(this.meid, "meid");
    displayer.a(this.manufacturer, "manufacturer");
    displayer.a(this.telSupport, "tel_support");
    displayer.a(this.wifiSupport, "wifi_support");
    displayer.a(this.lwpSupport, "lwp_support");
    displayer.a(this.dm, "dm");
  }

  public void setScreenX(short value)
  {
    this.screenX = value;
  }

  public void setWifiSupport(byte value)
  {
    this.wifiSupport = value;
  }

  public void setOs(String value)
  {
    this.os = value;
  }

  public void setScreenY(short value)
  {
    this.screenY = value;
  }

  public void setLwpSupport(byte value)
  {
    this.lwpSupport = value;
  }

  public void setBrand(String value)
  {
    this.brand = value;
  }

  public void setDm(short value)
  {
    this.dm = value;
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

  public void setModel(String value)
  {
    this.model = value;
  }

  /**
   * Storing null here makes the a_2 overload skip index 8 entirely.
   */
  public void setImsi(String value)
  {
    this.imsi = value;
  }

  @Override
  public boolean equals(Object other)
  {
    DeviceInfo that = (DeviceInfo)other;
    // Compares all 18 fields in index order through c_2.a, stopping at the first difference; it
    // covers the same fields that the a_2 and g overloads handle.
    return (c_2.a(this.imei, that.imei)) && (c_2.a(this.os, that.os)) && (c_2.a(this.brand, that.brand)) && (c_2.a(this.model, that.model)) && (c_2.a(this.screenX, that.screenX)) && (c_2.a(this.screenY, that.screenY)) && (c_2.a(this.netType, that.netType)) && (c_2.a(this.phoneNumber, that.phoneNumber)) && (c_2.a(this.imsi, that.imsi)) && (c_2.a(this.ip, that.ip)) && (c_2.a(this.mac, that.mac)) && (c_2.a(this.language, that.language)) && (c_2.a(this.meid, that.meid)) && (c_2.a(this.manufacturer, that.manufacturer)) && (c_2.a(this.telSupport, that.telSupport)) && (c_2.a(this.wifiSupport, that.wifiSupport)) && (c_2.a(this.lwpSupport, that.lwpSupport)) && (c_2.a(this.dm, that.dm));
  }

  public void setIp(String value)
  {
    this.ip = value;
  }

  public void setMac(String value)
  {
    this.mac = value;
  }

  public void setLanguage(String value)
  {
    this.language = value;
  }

  public void setMeid(String value)
  {
    this.meid = value;
  }

  /**
   * Storing null here makes the a_2 overload leave out index 13.
   */
  public void setManufacturer(String value)
  {
    this.manufacturer = value;
  }
}
