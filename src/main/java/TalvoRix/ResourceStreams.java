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
		int R = 0;
		// If ":///" is absent, R is -1 and substring(0, R) throws.
		R = url.indexOf(":///", R);
		DataInputStream istream = null;
		
		if (url.substring(0, R).equals("resource")) {
			int I = IApplication.context.getResources().getIdentifier(url.substring(R + 4), "drawable", IApplication.context.getPackageName());
			istream = new DataInputStream(IApplication.context.getResources().openRawResource(I));
		} else {
			if (url.substring(0, R).equals("scratchpad")) {
				int X = 0;
				int Y = 0;
				// Position is the text after "0;pos=" and length the text after ",length="; a
				// missing length makes len 7, below pos.
				int pos = url.indexOf("0;pos=", X) + 6;
				int len = url.indexOf(",length=", Y) + 8;
				
				if (len < pos) {
					X = Integer.parseInt(url.substring(pos));
					// "GIF" header: the length runs up to the next header, or to the end of the buffer
					if (GameLoop.getInstance().buffer[X] == 71 && GameLoop.getInstance().buffer[X + 1] == 73 && GameLoop.getInstance().buffer[X + 2] == 70) {
						for (Y = 3; X + Y < GameLoop.getInstance().bufferSize; Y++) {
							if (X + Y + 2 < GameLoop.getInstance().bufferSize && GameLoop.getInstance().buffer[X + Y] == 71 && GameLoop.getInstance().buffer[X + Y + 1] == 73 && GameLoop.getInstance().buffer[X + Y + 2] == 70) break;
						}							
					} else Y = GameLoop.getInstance().bufferSize - X;
				} else {
					X = Integer.parseInt(url.substring(pos, len - 8));
					Y = Integer.parseInt(url.substring(len));
				}
				
				try {
					ByteArrayInputStream istream1 = new ByteArrayInputStream(GameLoop.getInstance().buffer, X, Y);
					istream = new DataInputStream(istream1);
					// Closing a ByteArrayInputStream has no effect, so the returned stream stays
					// readable.
					istream1.close();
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
		int R = 0;
		ScratchpadWriter ostream = null;
		R = url.indexOf(":///", R);
		
		if (url.substring(0, R).equals("scratchpad")) {
			int X = 0;
			int Y = 0;
			int pos = url.indexOf("0;pos=", X) + 6;
			int len = url.indexOf(",length=", Y) + 8;
			
			if (len < pos) {
				X = Integer.parseInt(url.substring(pos));
				// Without a length, the initial capacity is the rest of the buffer.
				Y = GameLoop.getInstance().bufferSize - X;
			} else {
				X = Integer.parseInt(url.substring(pos, len - 8));
				Y = Integer.parseInt(url.substring(len));
			}
			
			ostream = ScratchpadWriter.create(X, Y);
		} else {
			// Only the scratchpad can be written; as openStream, any other scheme gives null.
			ostream = null;
		}
		
		return ostream;
	}
}
