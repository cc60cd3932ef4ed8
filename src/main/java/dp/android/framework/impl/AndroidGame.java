/*
 * Builds the framework objects in onCreate, then ties the activity lifecycle to the render thread
 * and the current screen. On resume the screen resumes before the thread starts. On pause the
 * thread is stopped before the screen is touched, so update and present never run during pause or
 * dispose. setScreen swaps screens, and a paid store answer adds credits to Settings and saves
 * them.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import billing.BillingStandIn;
import dp.android.Line25_5005.Consts;
import dp.android.Line25_5005.Settings;
import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/**
 * The activity that hosts the game: a 568 x 320 framebuffer (the 480 x 320 layout with a 44 px
 * margin each side) drawn by a render view whose own thread runs the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	public static final int FRAME_WIDTH = 568;
	public static final int FRAME_HEIGHT = 320;

	private static final String[] SKUS = { Consts.SKU_1, Consts.SKU_2, Consts.SKU_3, Consts.SKU_4, Consts.SKU_5 };
	/**
	 * ITEMS[i] is the credit amount paired with SKUS[i], so both arrays must keep the same length
	 * and order.
	 */
	private static final int[] ITEMS = { Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5 };

	Bitmap frameBuffer;
	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	/**
	 * volatile so the render thread, which reads it twice each frame, sees a swap made on another
	 * thread.
	 */
	volatile Screen screen;
	private final BillingStandIn billing = new BillingStandIn();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The framebuffer comes first because the render view and AndroidGraphics both draw with
		// this one bitmap.
		frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		fileIO = new AndroidFileIO(getAssets());
		graphics = new AndroidGraphics(fileIO, frameBuffer);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView);
		// Runs only after graphics, audio, input and fileIO are set, so a start screen can reach
		// them through the game.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Joins the render thread first; only then is the screen paused, and disposed if the
		// activity is finishing for good.
		renderView.pause();
		screen.pause();
		if (isFinishing()) screen.dispose();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void setScreen(Screen screen) {
		// Null is rejected before the old screen is paused or disposed.
		if (screen == null) throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// The new screen gets a zero-length update and is stored only afterwards, so
		// getCurrentScreen returns it already resumed.
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	/** The last frame drawn, as the screen shows it. */
	public Bitmap getFrameBuffer() {
		return frameBuffer;
	}

	/** A paid answer from the store adds the SKU's paired credits and saves. */
	@Override
	public void onBuyButtonClicked(String sku) {
		// Example: a paid answer whose item equals SKUS[2] matches only i = 2, so ITEMS[2] credits
		// are added and saved through fileIO. An unpaid answer or an unknown item adds nothing.
		billing.launchPurchaseFlow(this, sku, Consts.RC_REQUEST, (paid, item) -> {
			for (int i = 0; i < SKUS.length; i++) {
				if (paid && SKUS[i].equals(item)) {
					Settings.credit = Settings.addSettings(Settings.credit, ITEMS[i]);
					Settings.save(fileIO, this);
				}
			}
		}, Consts.payload);
	}
}
