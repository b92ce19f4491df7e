/*
 * Checked exception that the not-found, read and write storage exceptions extend, so one catch
 * covers all three.
 */
package app.storage;

public class StorageException extends Exception
{
	public StorageException()
	{
	}

	public StorageException(String message)
	{
		super(message);
	}

	public StorageException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
