/*
 * Final StorageException subtype; it offers no constructor that accepts a cause.
 */
package app.storage;

public final class StorageWriteException extends StorageException
{
  public StorageWriteException()
  {
  }

  public StorageWriteException(String message)
  {
    super(message);
  }
}
