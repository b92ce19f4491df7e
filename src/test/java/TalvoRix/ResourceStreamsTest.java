package TalvoRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratchpad URLs as the game opens them: the sprite sheets' GIFs, and writers. */
@RunWith(RobolectricTestRunner.class)
public class ResourceStreamsTest {
	private GameLoop loop;

	@Before
	public void loop() {
		loop = new GameLoop();
	}

	@Test
	public void gifRunsUpToTheNextGifHeaderOrToTheBuffersEnd() throws Exception {
		// single 'G', 'I' and 'F' bytes inside a sheet are no header
		byte[] sheets = "GIF89a G I F GI IF GIF89a".getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(sheets, 0, loop.buffer, 100, sheets.length);
		// "GIF89a G I F GI IF " is 19 bytes, so the next header starts at 100 + 19 = 119.
		assertEquals(19, ResourceStreams.openStream("scratchpad:///0;pos=100").available());
		// No header follows position 119, so this stream runs to the buffer's end.
		assertEquals(loop.bufferSize - 119, ResourceStreams.openStream("scratchpad:///0;pos=119").available());
	}

	@Test
	public void writerForAnotherSchemeIsNull() {
		assertNull(ResourceStreams.createWriter("resource:///res0"));
	}
}
