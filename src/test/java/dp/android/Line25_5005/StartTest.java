package dp.android.Line25_5005;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private String read(String name) throws Exception {
		try (FileInputStream in = context.openFileInput(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void write(String name, String data) throws Exception {
		try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
			out.write(data.getBytes(StandardCharsets.UTF_8));
		}
	}

	@Test
	public void freshLaunchBenchmarksThenRelaunchGoesStraightToTitle() throws Exception {
		launch();
		List<String> seen = new ArrayList<>();
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
				&& !(controller.get().getCurrentScreen() instanceof TitleScreen);) {
			String name = controller.get().getCurrentScreen().getClass().getSimpleName();
			if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(name)) seen.add(name);
			Thread.sleep(1);
		}
		seen.add(controller.get().getCurrentScreen().getClass().getSimpleName());
		assertEquals("BenchMark", seen.get(seen.size() - 2));
		assertEquals("TitleScreen", seen.get(seen.size() - 1));
		for (String name : new String[] { Settings.saveFileName1, Settings.saveFileName2 }) {
			float measured = Float.parseFloat(read(name).split(",")[1]);
			assertTrue("averageDeltaTime " + measured, measured >= 0.016f && measured <= 0.032f);
		}

		controller.get().finish();
		controller.pause().stop().destroy();
		launchStepped();
		frames(1);
		assertTrue(controller.get().getCurrentScreen() instanceof TitleScreen);
	}

	@Test
	public void loadKeepsPrimaryFallsBackToBackupThenStartsFresh() throws Exception {
		Settings.credit = 777;
		Settings.save(null, context);
		String good = read(Settings.saveFileName1);
		Settings.credit = 888;
		Settings.save(null, context);
		write(Settings.saveFileName2, good);

		Settings.load(null, context);
		assertEquals(888, Settings.credit);

		write(Settings.saveFileName1, read(Settings.saveFileName1).replaceFirst(",888,", ",999,"));
		Settings.load(null, context);
		assertEquals(777, Settings.credit);

		write(Settings.saveFileName2, "garbage");
		Settings.load(null, context);
		assertEquals(1500, Settings.credit);
		assertTrue(new File(context.getFilesDir(), Settings.saveFileName1).length() > 0);
	}

	@Test
	public void tapOnTitleOpensGame() {
		toGame();
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
	}
}
