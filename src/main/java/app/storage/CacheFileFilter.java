/*
 * Accepts a file name only when it starts with the prefix, ends in .dat, and has either nothing or
 * text that Integer.parseInt accepts between the two.
 */
package app.storage;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts "<prefix>.dat" and "<prefix><number>.dat". */
final class CacheFileFilter
  implements FilenameFilter
{
  private String prefix;

  public CacheFileFilter(String prefix)
  {
    this.prefix = prefix;
  }

  @Override
  public final boolean accept(File dir, String name)
  {
    if (name.startsWith(this.prefix))
    {
      name = name.substring(this.prefix.length());
      if (!name.endsWith(".dat"))
        return false;
      String number = name.substring(0, name.length() - ".dat".length());
      if (number.length() == 0)
        return true;
      try
      {
        // For prefix "c": "c7.dat" and "c-7.dat" pass, while "cx.dat" or a number beyond int range
        // throws and ends at false.
        Integer.parseInt(number);
        return true;
      }
      catch (NumberFormatException e)
      {
        // not a numbered file
      }
    }
    return false;
  }
}
