/*
 * Final StorageException subtype with only no-argument and message constructors.
 */
package app.storage;

public final class StorageReadException extends StorageException
{
  public StorageReadException()
  {
  }

  public StorageReadException(String message)
  {
    super(message);
  }
}
