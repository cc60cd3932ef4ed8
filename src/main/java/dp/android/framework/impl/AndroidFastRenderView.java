package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's view. Its thread runs about 60 frames a second: the current screen updates and
 * presents into the framebuffer, which is then scaled onto the surface when there is one.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	private static final long FRAME_NANOS = 16_666_667L;

	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final SurfaceHolder holder;
	private final Rect dstRect = new Rect();
	private Thread renderThread;
	private volatile boolean running;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
		setFocusableInTouchMode(true);
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this, "render");
		renderThread.start();
	}

	/** Stops the loop and waits for the frame under way to end. */
	public void pause() {
		running = false;
		while (renderThread != null) {
			try {
				renderThread.join();
				renderThread = null;
			} catch (InterruptedException e) {
				// retry until the thread has ended
			}
		}
	}

	@Override
	public void run() {
		long last = System.nanoTime();
		while (running) {
			long now = System.nanoTime();
			frame((now - last) / 1000000000.0f);
			last = now;
			long rest = FRAME_NANOS - (System.nanoTime() - now);
			if (rest > 0) {
				try {
					Thread.sleep(rest / 1000000L, (int) (rest % 1000000L));
				} catch (InterruptedException e) {
					// the loop checks running
				}
			}
		}
	}

	/** One frame: update, present, then show the framebuffer. */
	public void frame(float deltaTime) {
		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		Surface surface = holder.getSurface();
		if (surface == null || !surface.isValid()) return;
		Canvas canvas = holder.lockCanvas();
		if (canvas == null) return;
		canvas.getClipBounds(dstRect);
		canvas.drawBitmap(frameBuffer, null, dstRect, null);
		holder.unlockCanvasAndPost(canvas);
	}
}
