package dp.android.Line25_5005;

import android.view.ViewGroup;

import dp.android.framework.impl.AndroidFastRenderView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Launches the app; a test either lets its loop run or stops it and steps frames itself. */
public abstract class AppTest {
	ActivityController<MAINActivity> controller;

	@Before
	public void setUpHost() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// the reels' symbols live in statics that a fresh process would not have
		Settings.reels = new Reels();
	}

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
	}

	MAINActivity launch() {
		controller = Robolectric.buildActivity(MAINActivity.class).setup();
		return controller.get();
	}

	/** Finishes the app and starts it again on its files, with statics as a new process has them. */
	MAINActivity relaunchToTitle() {
		controller.get().finish();
		controller.pause().stop().destroy();
		Settings.reels = new Reels();
		Settings.credit = 0;
		launchStepped();
		framesUntil(() -> controller.get().getCurrentScreen() instanceof TitleScreen);
		return controller.get();
	}

	/** Launches with the loop stopped, so that frames are stepped by the test. */
	MAINActivity launchStepped() {
		launch();
		view().pause();
		return controller.get();
	}

	AndroidFastRenderView view() {
		return (AndroidFastRenderView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) view().frame(1 / 60f);
	}

	void framesUntil(BooleanSupplier done) {
		for (int i = 0; i < 5000 && !done.getAsBoolean(); i++) frames(1);
		assertTrue("condition not reached", done.getAsBoolean());
	}

	void tap(int x, int y) {
		Launcher.tap(controller.get(), x, y);
		frames(1);
	}

	/** From a fresh start to the game screen in state 0. */
	MAINActivity toGame() {
		launchStepped();
		framesUntil(() -> controller.get().getCurrentScreen() instanceof TitleScreen);
		tap(240, 160);
		return controller.get();
	}
}
