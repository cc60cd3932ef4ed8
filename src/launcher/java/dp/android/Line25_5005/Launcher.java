package dp.android.Line25_5005;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start: runs the app under Robolectric, its host here, and does a device's part only.
 *   mvn -B test -Dtest=Launcher -Dsteps="wait 3; tap 240 160; wait 2" [-Dsave=FILE]
 * Steps: "tap X Y" (layout pixels, 480 x 320), "wait S" (seconds), "restart" (finish and
 * launch again on the same app files). A line after each step; the last frame goes to
 * target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Application app = RuntimeEnvironment.getApplication();
		String save = System.getProperty("save", "");
		if (!save.isEmpty()) {
			// as a copy onto a device would put it, in place of both save files
			for (String name : new String[] { Settings.saveFileName1, Settings.saveFileName2 }) {
				Files.copy(new File(save).toPath(), new File(app.getFilesDir(), name).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			}
		}
		ActivityController<MAINActivity> controller = Robolectric.buildActivity(MAINActivity.class).setup();
		for (String step : System.getProperty("steps", "").split(";")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].isEmpty()) continue;
			if (words[0].equals("wait")) {
				Thread.sleep((long) (Float.parseFloat(words[1]) * 1000));
			} else if (words[0].equals("tap")) {
				tap(controller.get(), Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			} else if (words[0].equals("restart")) {
				controller.get().finish();
				controller.pause().stop().destroy();
				controller = Robolectric.buildActivity(MAINActivity.class).setup();
			} else {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.printf("%-8s %-16s state=%d credit=%d bet=%d win=%d paid=%d ctFreeGame=%d freeWin=%d%n",
					words[0], controller.get().getCurrentScreen().getClass().getSimpleName(), Settings.state,
					Settings.credit, Settings.bet, Settings.win, Settings.paid, Settings.ctFreeGame, Settings.freeWin);
		}
		controller.pause();
		File png = new File("target/launcher.png");
		try (OutputStream out = new FileOutputStream(png)) {
			controller.get().getFrameBuffer().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frame written to " + png.getPath());
		controller.stop().destroy();
	}

	/** A touch down and up at the view pixel that the framework maps to layout x, y. */
	static void tap(MAINActivity activity, int x, int y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float px = (x + 44 + 0.5f) * view.getWidth() / 568f;
		float py = (y + 0.5f) * view.getHeight() / 320f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
