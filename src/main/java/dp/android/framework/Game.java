package dp.android.framework;

import android.content.Context;

/**
 * What a screen reaches of the running game: its input, drawing, files and sound, the screen
 * switch and the store.
 */
public interface Game {
	Input getInput();

	FileIO getFileIO();

	Graphics getGraphics();

	Audio getAudio();

	Context getContext();

	/** The old screen is paused and disposed, the new one resumed and updated once. */
	void setScreen(Screen screen);

	Screen getCurrentScreen();

	Screen getStartScreen();

	/** Asks the store to sell one product; a paid answer adds its credits. */
	void onBuyButtonClicked(String sku);
}
