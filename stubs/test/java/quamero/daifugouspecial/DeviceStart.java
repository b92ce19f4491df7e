// The start: runs the program on the device stand-in and carries out commands read from standard input.
package quamero.daifugouspecial;

import android.view.KeyEvent;
import android.view.MenuItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/**
 * Commands, one a line: key NAME, tap X Y, menu, menu N, wait MS, shot FILE, background, restart,
 * quit.
 * End of input is quit; so is the game finishing the activity itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceStart {
	private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();

	@Test
	public void run() throws Exception {
		Thread input = new Thread(() -> {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				for (String line; (line = in.readLine()) != null;) {
					commands.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			commands.add("quit");
		});
		input.setDaemon(true);
		input.start();

		Device device = Device.start();
		while (true) {
			device.idle();
			if (device.activity.isFinishing()) {
				device.stop();
				return;
			}
			String line = commands.poll(50, TimeUnit.MILLISECONDS);
			if (line == null || line.isBlank()) {
				continue;
			}
			String[] word = line.trim().split("\\s+");
			System.out.println("> " + line);
			switch (word[0]) {
			case "key":
				device.key(KeyEvent.class.getField("KEYCODE_" + word[1]).getInt(null));
				break;
			case "tap":
				device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "menu":
				RoboMenu menu = device.menu();
				if (word.length == 1) {
					for (int i = 0; i < menu.size(); i++) {
						MenuItem item = menu.getItem(i);
						System.out.println("menu " + item.getItemId() + ": " + item.getTitle());
					}
				} else {
					MenuItem item = menu.findItem(Integer.parseInt(word[1]));
					if (item != null) {
						device.activity.onOptionsItemSelected(item);
					}
				}
				break;
			case "wait":
				long end = System.currentTimeMillis() + Long.parseLong(word[1]);
				while (System.currentTimeMillis() < end && !device.activity.isFinishing()) {
					device.idle();
					Thread.sleep(20);
				}
				break;
			case "shot":
				device.screen.shot(word[1]);
				break;
			case "background":
				device.background();
				break;
			case "restart":
				device.stop();
				device = Device.start();
				break;
			case "quit":
				device.stop();
				return;
			default:
				System.out.println("unknown command: " + line);
			}
		}
	}
}
