package quamero.daifugouspecial;

import TalvoRix.IApplication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * SurfaceView 内で Android 用のメインゲームループが作成され、ユーザーインターフェイス画面の描画をつかさど る。
 */
public class daifugou extends IApplication implements SurfaceHolder.Callback {
	private DaifugoGame engine = new DaifugoGame();

	public daifugou(Context context, AttributeSet attrs) {
		super(context, attrs);
		// These are static fields, so the last view created sets the context and holder for the
		// whole program.
		IApplication.context = context;
		IApplication.surfaceHolder = this.getHolder();
		IApplication.surfaceHolder.addCallback(this);
	}

	/** surfaceへの描画が変わるときに呼び出される */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/** @see SurfaceHolder.Callback */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A surface that comes back after surfaceDestroyed ended the loop gets a new engine, as a
		// finished thread cannot start again; the activity hands keys and taps to it.
		if (this.engine == null) {
			this.engine = new DaifugoGame();
			((DaifugouSpecial) getContext()).engine = this.engine;
		}
		/* view のサイズが始めて判明したため、ゲームにそのサイズと描画環境を通知する */
		engine.setWidth(this.getWidth());
		engine.setHeight(this.getHeight());
		// The game is laid out on a 240-wide grid; for example, a 480-pixel view gives a scale of
		// 2.0.
		engine.setScale((float) (this.getWidth()) / (float) 240);

		/* ゲームループを開始する */
		engine.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// GameLoopを止める作業
		this.engine.saveKeyState();
		// Phase 99 tells the loop thread to end. join then waits for it, so the engine is not
		// dropped while still drawing to the surface.
		this.engine.phase = 99;
		// ゲームループスレッドが止まるまで待つ
		try {
			this.engine.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.engine.stop();
		this.engine = null;
	}// surfaceDestroyed()
}
