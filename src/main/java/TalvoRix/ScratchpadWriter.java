package TalvoRix;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream for writing binary data to a position of the scratchpad buffer.
 */
public final class ScratchpadWriter extends DataOutputStream {
	/**
	 * Static, so only one writer's buffer and slot exist at a time; creating a second writer
	 * before closing the first redirects the first one's close.
	 */
	private static ByteArrayOutputStream buffer;
	private static int slot;
	
	public ScratchpadWriter(OutputStream out) {
		super(out);
	}
	
	/**
	 * Creates a scratchpad writer.
	 * 
	 * @param position position to address
	 * @param length initial size of the buffer
	 * @return a scratchpad writer
	 */
	public static ScratchpadWriter create(int position, int length) {
		slot = position;
		buffer = new ByteArrayOutputStream(length);
		return new ScratchpadWriter(buffer);
	}
	
	/**
	 * Copies the written bytes into the scratchpad and closes the stream.
	 */
	@Override
	public final void close(){
		try {
			if (buffer != null) {
				int length = buffer.toByteArray().length;
				// Copies into GameLoop's buffer at slot, so slot plus length must fit in its 200
				// KiB.
				GameLoop.getInstance().writeBuffer(slot, buffer.toByteArray(), length);
				buffer.close();
			}
			super.close();
		} catch (IOException error){
			error.printStackTrace();
		}
	}
}
