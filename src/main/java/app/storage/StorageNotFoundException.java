/*
 * Final checked StorageException subtype; neither of its constructors takes a cause.
 */
package app.storage;

public final class StorageNotFoundException extends StorageException
{
	public StorageNotFoundException()
	{
	}

	public StorageNotFoundException(String message)
	{
		super(message);
	}
}
