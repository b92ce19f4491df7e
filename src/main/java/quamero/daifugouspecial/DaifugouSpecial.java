/*
 * An Activity that hosts the game view and passes input to the engine taken from the GameLoop
 * singleton. Hardware key down and up go to handleKey and toggleKey. Options-menu picks are sent
 * as a soft-key press and release.
 */
package quamero.daifugouspecial;

import TalvoRix.GameLoop;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

public class DaifugouSpecial extends Activity {
	private daifugou gameView;
	DaifugoGame engine;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		this.gameView = (daifugou) findViewById(R.id.MillionaireView);
		gameView.setOnTouchListener(new BoardTouchListener(this));
		// The cast requires the GameLoop instance to be a DaifugoGame.
		this.engine = (DaifugoGame) GameLoop.getInstance();
	}

	@Override
	protected void onDestroy() {
		engine = null;
		System.gc();
		finish();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent message) {
		engine.handleKey(keyCode);
		return super.onKeyDown(keyCode, message);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent message) {
		engine.toggleKey(keyCode);
		return super.onKeyUp(keyCode, message);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int op = 0;
		// Item id Menu.FIRST is the secondaryPath entry and maps to SOFT_RIGHT. Id 0 maps to
		// SOFT_LEFT.
		if (item.getItemId() == Menu.FIRST)
			op = KeyEvent.KEYCODE_SOFT_RIGHT;
		else
			op = KeyEvent.KEYCODE_SOFT_LEFT;
		engine.handleKey(op);
		try {
			java.lang.Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		engine.toggleKey(op);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt on every open so it shows the current labels. A null path adds no
		// item.
		menu.clear();
		if (GameLoop.primaryPath != null)
			menu.add(Menu.NONE, 0, Menu.NONE, GameLoop.primaryPath);
		if (GameLoop.secondaryPath != null)
			menu.add(Menu.NONE, Menu.FIRST, Menu.NONE,
					GameLoop.secondaryPath);

		return super.onPrepareOptionsMenu(menu);
	}
}
