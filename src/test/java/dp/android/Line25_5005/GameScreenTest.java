/*
 * Checks the main game: one spin from bet to payout, line pay rules computed from a set grid, and
 * trigger counting. It also covers the bet cycle, a spin without enough credit and the menu
 * screens. Two relaunches check that credit and reel positions are kept and that a spin under way
 * finishes.
 */
package dp.android.Line25_5005;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends AppTest {

	/** Every cell by kind, one hex digit a cell, rows top to bottom. */
	static void grid(String... rows) {
		for (int r = 0; r < 3; r++) {
			// Each character is a hex digit indexing Reels.KIND, so "6b666" puts KIND[6],
			// KIND[11], KIND[6], KIND[6], KIND[6] in one row. rows must hold three strings of at
			// least five characters.
			for (int i = 0; i < 5; i++) Settings.reels.smallsymbol[i][r].flying(Reels.KIND[Character.digit(rows[r].charAt(i), 16)]);
		}
	}

	private int lineWin(int bet, String... rows) {
		// A fresh Reels keeps symbols from an earlier call from carrying over. The hit table is
		// stored in Settings.datasLineYaku so assertions can read it.
		Settings.reels = new Reels();
		grid(rows);
		return Settings.reels.lineWin(bet, Settings.datasLineYaku = new int[3][12]);
	}

	@Test
	public void spinTakesBetStopsReelsAndPaysWin() {
		toGame();
		int before = Settings.credit;
		tap(420, 300);
		// One frame after the spin tap the reels are spinning in Stopwait.
		frames(1);
		assertEquals(Settings._GS_Stopwait, Settings.state);
		for (int i = 0; i < 5; i++) Settings.reels.flreel[i][4] = 1;
		// Taps at x 60, 150, 240, 330 and 420 stop reels 0 to 4 in turn.
		for (int i = 0; i < 5; i++) tap(60 + 90 * i, 160);
		framesUntil(() -> Settings.state == Settings._GS_NormalDoubleSelect);
		assertEquals(10, Settings.win);
		assertEquals(1, Settings.datasLineYaku[0][3]);
		// Out of the double select state, the spin button collects the win.
		tap(420, 300);
		framesUntil(() -> Settings.state == Settings._GS_Gameover);
		// The net change is -25 bet + 10 win = -15.
		assertEquals(before - 25 + 10, Settings.credit);
		assertArrayEquals(new int[] { 1, 25, 10, 1, 0 }, Settings.datasNormal);
	}

	@Test
	public void lineRules() {
		// Five of KIND[6] on the middle row pay 250 at bet 25 and ten times that at bet 250, so
		// pay scales with the bet.
		assertEquals("five of a kind", 250, lineWin(25, "01234", "66666", "43210"));
		assertEquals(1, Settings.datasLineYaku[2][6]);
		assertEquals("bet 250 pays ten times", 2500, lineWin(250, "01234", "66666", "43210"));
		assertEquals("WILD for a low symbol", 250, lineWin(25, "01234", "6b666", "43210"));
		// Trigger kind 7 with a 'b' between gives no line, while low kind 6 with the same gap
		// does.
		assertEquals("WILD not for a trigger", 0, lineWin(25, "01234", "7b777", "43210"));
		assertEquals("three in a row", 25, lineWin(25, "01234", "66601", "43210"));
		assertEquals("no win", 0, lineWin(25, "01234", "56012", "43210"));
		// Two rows that each make a line add their pays together; datasLineYaku[0][5] at 2 shows
		// kind 5 completed two lines.
		assertEquals("lines add up", 65, lineWin(25, "55501", "66601", "43210"));
		assertEquals(1, Settings.datasLineYaku[0][6]);
		assertEquals(2, Settings.datasLineYaku[0][5]);
	}

	@Test
	public void triggerCountsReelsNotCells() {
		// 'a' cells sit on reels 0, 1 and 2, two of them on reel 1: four cells but three reels.
		grid("0a234", "a5a01", "4a210");
		assertEquals(3, Settings.reels.countReels(Reels.BONUS));
		// Replacing three of them with 'b' leaves an 'a' on one reel only.
		grid("0b234", "b5a01", "4b210");
		assertEquals(1, Settings.reels.countReels(Reels.BONUS));
	}

	@Test
	public void betWrapsFrom250To25() {
		toGame();
		// Nine taps take the bet from the starting 25 to 250, and the tenth wraps back.
		for (int i = 0; i < 9; i++) tap(335, 300);
		assertEquals(250, Settings.bet);
		tap(335, 300);
		assertEquals(25, Settings.bet);
	}

	@Test
	public void spinWithTooLittleCreditSpendsNothing() {
		toGame();
		// 10 credit is below the 25 bet, so the spin is refused: no credit taken, no game counted,
		// and the info message shown.
		Settings.credit = 10;
		tap(420, 300);
		frames(5);
		assertEquals(Settings._GS_Gameover, Settings.state);
		assertEquals(10, Settings.credit);
		assertEquals(0, Settings.datasNormal[0]);
		assertTrue(Settings.info.isdisping());
	}

	@Test
	public void relaunchKeepsCreditAndReelsAndFinishesASpinUnderWay() {
		toGame();
		tap(420, 300);
		frames(1);
		int credit = Settings.credit;
		// Relaunching while the reels spin resumes that spin in Stopwait after the title tap.
		relaunchToTitle();
		tap(240, 160);
		frames(1);
		assertEquals(Settings._GS_Stopwait, Settings.state);
		for (int i = 0; i < 5; i++) Settings.reels.flreel[i][4] = 1;
		framesUntil(() -> Settings.state == Settings._GS_NormalDoubleSelect);
		tap(420, 300);
		framesUntil(() -> Settings.state == Settings._GS_Gameover);
		int[] shown = new int[5];
		for (int i = 0; i < 5; i++) shown[i] = Settings.reels.flreel[i][3];
		assertEquals(credit + 10, Settings.credit);
		assertEquals(1, Settings.datasNormal[0]);

		// A second relaunch after the spin shows that credit and shown reel positions were saved.
		relaunchToTitle();
		assertEquals(credit + 10, Settings.credit);
		for (int i = 0; i < 5; i++) assertEquals(shown[i], Settings.reels.flreel[i][3]);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndComeBack() {
		toGame();
		// Each menu button at y 300 (x 30, 90, 150) opens its screen, and that screen's back tap
		// returns to the game with the info message gone.
		tap(30, 300);
		assertTrue(controller.get().getCurrentScreen() instanceof CoinshopScreen);
		tap(20, 300);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
		tap(90, 300);
		assertTrue(controller.get().getCurrentScreen() instanceof MydataScreen);
		tap(100, 160);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
		tap(150, 300);
		assertTrue(controller.get().getCurrentScreen() instanceof OtherAppScreen);
		tap(50, 295);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
		assertFalse(Settings.info.isdisping());
	}
}
