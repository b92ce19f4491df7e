package app.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import TalvoRix.IApplication;

/**
 * A named store of bytes, kept as the file "<name>.dat" in the app's files directory.
 */
public final class SaveStore
{
  private String name;
  private File file;
  private int state;

  private SaveStore(String name, File file)
  {
    this.name = name;
    this.file = file;
    // State 1 marks a store whose file does not exist yet.
    this.state = file.exists() ? 0 : 1;
  }

  public static SaveStore open(String name) throws StorageException
  {
    // IApplication.context must be set before the first open; the tests set it before each test.
    File dir = IApplication.context.getFilesDir();
    if (dir == null)
      throw new StorageException("no files directory for " + name);
    return new SaveStore(name, new File(dir, name + ".dat"));
  }

  public int getState()
  {
    return state;
  }

  /** Creates the store's file holding the first length bytes. */
  public void create(byte[] bytes, int length) throws StorageWriteException
  {
    // FileOutputStream creates a missing file and truncates an existing one, so create on an
    // existing store replaces its content.
    write(bytes, length);
  }

  /** Replaces the whole content with the first length bytes. */
  public void write(byte[] bytes, int length) throws StorageWriteException
  {
    try (OutputStream out = new FileOutputStream(file))
    {
      // A length outside 0..bytes.length throws IndexOutOfBoundsException, unwrapped, after the
      // file is already truncated.
      out.write(bytes, 0, length);
    }
    catch (IOException e)
    {
      throw new StorageWriteException(file + ": " + e.getMessage());
    }
    // Reached only after a successful write; a failed write leaves the state unchanged.
    state = 0;
  }

  public byte[] read() throws StorageNotFoundException, StorageReadException
  {
    // Checked first so a missing file gives StorageNotFoundException rather than a read error.
    if (!file.exists())
      throw new StorageNotFoundException(name);
    try (InputStream in = new FileInputStream(file))
    {
      return in.readAllBytes();
    }
    catch (IOException e)
    {
      throw new StorageReadException(file + ": " + e.getMessage());
    }
  }

  /** Names the store's files and their sizes. */
  public String getInfo()
  {
    StringBuilder info = new StringBuilder(name);
    File[] files = file.getParentFile().listFiles(new CacheFileFilter(name));
    // listFiles gives null when the directory cannot be listed; the info is then just the name.
    if (files != null)
    {
      for (File each : files)
        info.append(' ').append(each.getName()).append(' ').append(each.length()).append(" bytes");
    }
    return info.toString();
  }

  public void close()
  {
    file = null;
  }
}
