package TalvoRix;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Opens streams from URI strings: "resource" names a drawable resource,
 * "scratchpad" addresses a region of the {@link GameLoop} buffer.
 */
public final class ResourceStreams {
	
	public static DataInputStream openStream(String url) {
		// If ":///" is absent, schemeEnd is -1 and substring(0, schemeEnd) throws.
		int schemeEnd = url.indexOf(":///");
		DataInputStream istream = null;
		
		if (url.substring(0, schemeEnd).equals("resource")) {
			int resourceId = IApplication.context.getResources().getIdentifier(url.substring(schemeEnd + 4), "drawable", IApplication.context.getPackageName());
			istream = new DataInputStream(IApplication.context.getResources().openRawResource(resourceId));
		} else {
			if (url.substring(0, schemeEnd).equals("scratchpad")) {
				int offset = 0;
				int length = 0;
				// Position is the text after "0;pos=" and length the text after ",length="; a
				// missing length makes len 7, below pos.
				int pos = url.indexOf("0;pos=") + 6;
				int len = url.indexOf(",length=") + 8;
				
				if (len < pos) {
					offset = Integer.parseInt(url.substring(pos));
					// "GIF" header: the length runs up to the next header, or to the end of the buffer
					if (GameLoop.getInstance().buffer[offset] == 71 && GameLoop.getInstance().buffer[offset + 1] == 73 && GameLoop.getInstance().buffer[offset + 2] == 70) {
						for (length = 3; offset + length < GameLoop.getInstance().bufferSize; length++) {
							if (offset + length + 2 < GameLoop.getInstance().bufferSize && GameLoop.getInstance().buffer[offset + length] == 71 && GameLoop.getInstance().buffer[offset + length + 1] == 73 && GameLoop.getInstance().buffer[offset + length + 2] == 70) break;
						}							
					} else length = GameLoop.getInstance().bufferSize - offset;
				} else {
					offset = Integer.parseInt(url.substring(pos, len - 8));
					length = Integer.parseInt(url.substring(len));
				}
				
				try {
					ByteArrayInputStream region = new ByteArrayInputStream(GameLoop.getInstance().buffer, offset, length);
					istream = new DataInputStream(region);
					// Closing a ByteArrayInputStream has no effect, so the returned stream stays
					// readable.
					region.close();
				} catch (IOException e){
					e.printStackTrace();
				}
			}
		}
		
		return istream;
	}
	
	/**
	 * Creates an output stream from the given URI string.
	 *
	 * @return a writer for the addressed scratchpad region, or null for any other scheme
	 */
	public static ScratchpadWriter createWriter(String url) {
		ScratchpadWriter ostream = null;
		int schemeEnd = url.indexOf(":///");
		
		if (url.substring(0, schemeEnd).equals("scratchpad")) {
			int offset = 0;
			int length = 0;
			int pos = url.indexOf("0;pos=") + 6;
			int len = url.indexOf(",length=") + 8;
			
			if (len < pos) {
				offset = Integer.parseInt(url.substring(pos));
				// Without a length, the initial capacity is the rest of the buffer.
				length = GameLoop.getInstance().bufferSize - offset;
			} else {
				offset = Integer.parseInt(url.substring(pos, len - 8));
				length = Integer.parseInt(url.substring(len));
			}
			
			ostream = ScratchpadWriter.create(offset, length);
		} else {
			// Only the scratchpad can be written; as openStream, any other scheme gives null.
			ostream = null;
		}
		
		return ostream;
	}
}
