/*
 * Triggers each bonus feature by stopping three reels on a trigger kind. It then plays the feature
 * with taps, rigged stops and fixed random numbers, and checks the credit, win and statistics it
 * pays. spinOnto sets creditAfterBet one frame after the spin tap, once the bet is taken, and each
 * payout is compared with it. Two tests relaunch mid-feature and check that play resumes from
 * saved state.
 */
package dp.android.Line25_5005;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Random;

import static dp.android.Line25_5005.DoubleTest.posShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeatureTest extends AppTest {
	/**
	 * Set by spinOnto; every final-credit assertion adds its wins to this baseline.
	 */
	private int creditAfterBet;

	/** A spin whose reel i stops with kinds[i] in rows[i]; on to the feature's Init. */
	private GameScreen spinOnto(int[] rows, int[] kinds, int featureInit) {
		toGame();
		tap(420, 300);
		frames(1);
		creditAfterBet = Settings.credit;
		for (int i = 0; i < 5; i++) Settings.reels.flreel[i][4] = posShowing(i, rows[i], kinds[i]);
		framesUntil(() -> Settings.state == featureInit);
		// Three reels show the trigger kind, which is the ctSymbol count checked here.
		assertEquals(3, Settings.ctSymbol);
		return (GameScreen) controller.get().getCurrentScreen();
	}

	private void payoutEndsWithCredit(int expected) {
		framesUntil(() -> Settings.state == Settings._GS_Gameover);
		assertEquals(expected, Settings.credit);
	}

	@Test
	public void bonusGamePicksPayBetPerCard() {
		GameScreen screen = spinOnto(new int[] { 1, 1, 1, 1, 1 }, new int[] { 10, 10, 10, 11, 11 }, Settings._GS_BonusGameLottery);
		int lineWin = Settings.win, hits = 0;
		// Four cards are tapped at x 107, 160, 213 and 266, but only three picks count, as the
		// fourth card stays unselected.
		for (int i = 0; i < 4; i++) tap(107 + 53 * i, 131);
		// A card of type 4 pays nothing, and every other card among the three picks pays 25.
		for (int i = 0; i < 3; i++) if (screen.tarot[i].type != 4) hits++;
		assertTrue(screen.tarot[0].isselected() && !screen.tarot[3].isselected());
		framesUntil(() -> Settings.state == Settings._GS_Payout);
		// 25 is the starting bet, so two hits add 50 to the line win.
		assertEquals(lineWin + 25 * hits, Settings.win);
		assertEquals(25 * hits, Settings.datasBonusGame[1]);
		assertEquals(1, Settings.datasBonusGame[0]);
		payoutEndsWithCredit(creditAfterBet + lineWin + 25 * hits);
	}

	/** Puts value in place of cls's private static rand. */
	private static void fixRand(Class<?> cls, Random value) throws Exception {
		Field rand = cls.getDeclaredField("rand");
		rand.setAccessible(true);
		// The target is null because the field is static.
		rand.set(null, value);
	}

	private static Random nextIntAlways(int value) {
		// Only the no-argument nextInt is overridden; other Random methods still draw fresh
		// values.
		return new Random() {
			@Override
			public int nextInt() {
				return value;
			}
		};
	}

	@Test
	public void freeGameSpinsWithoutBetAndResumesAfterRelaunch() throws Exception {
		spinOnto(new int[] { 2, 2, 2, 1, 1 }, new int[] { 9, 9, 9, 11, 11 }, Settings._GS_FreeGameInit);
		int lineWin = Settings.win;
		fixRand(CtGameTarot.class, nextIntAlways(198));	// rand(100) 99: not type 4; rand(2) 1: 15 at ctSymbol 3
		// The finally puts a fresh Random back even if the frame throws, so later tests are not
		// fixed.
		try {
			frames(1);
		} finally {
			fixRand(CtGameTarot.class, new Random());
		}
		tap(107, 161);
		framesUntil(() -> Settings.state == Settings._GS_FreeGameLottery);
		int spins = Settings.ctFreeGame;
		assertEquals(15, spins);
		framesUntil(() -> Settings.state == Settings._GS_FreeGameHitdisp);
		// One frame past the first hit display takes one free spin off the count.
		frames(1);
		assertEquals(spins - 1, Settings.ctFreeGame);

		// The relaunch resets statics, so the remaining spins must come from saved state.
		relaunchToTitle();
		tap(240, 160);
		assertEquals(spins - 1, Settings.ctFreeGame);
		assertTrue(Settings.state == Settings._GS_FreeGameStopwait);
		framesUntil(() -> Settings.state == Settings._GS_Payout);
		// Free spins take no bet, so the credit is still its post-bet value, and datasNormal[0]
		// counts only the trigger spin.
		assertEquals(creditAfterBet, Settings.credit);
		assertEquals(1, Settings.datasNormal[0]);
		assertEquals(lineWin + Settings.freeWin, Settings.win);
		assertEquals(Settings.freeWin, Settings.datasFreeGame[1]);
		payoutEndsWithCredit(creditAfterBet + lineWin + Settings.freeWin);
	}

	@Test
	public void scatterGameHoldsScattersAndPaysBetForEach() {
		spinOnto(new int[] { 2, 2, 2, 1, 1 }, new int[] { 8, 8, 8, 0, 0 }, Settings._GS_ScatterGameInit1);
		int lineWin = Settings.win;
		framesUntil(() -> Settings.state == Settings._GS_ScatterGameStopwait);
		// During the scatter spin, reel 3 is set to show a SCATTER in row 1, a fourth symbol to
		// hold.
		Settings.reels.flreel[3][4] = posShowing(3, 1, Reels.SCATTER);
		framesUntil(() -> Settings.state == Settings._GS_ScatterGameHitdisp);
		frames(1);
		// The three trigger scatters sit in row 2 of reels 0 to 2 and the new one in row 1 of reel
		// 3, and all four are held.
		for (int i = 0; i < 4; i++) assertTrue(Settings.reels.smallsymbol[i][i < 3 ? 2 : 1].isFlying());
		assertEquals(2, Settings.ctFreeGame);

		framesUntil(() -> Settings.state == Settings._GS_ScatterGameLottery && Settings.ctFreeGame == 0);
		int linesWon = Settings.freeWin, held = 0;
		for (SmallSymbol[] reel : Settings.reels.smallsymbol) for (SmallSymbol s : reel) if (s.isFlying()) held++;
		// Two more frames settle the lottery: freeWin grows by 25, the bet, for each held symbol,
		// so 4 held symbols add 100.
		frames(2);
		assertEquals(linesWon + 25 * held, Settings.freeWin);
		payoutEndsWithCredit(creditAfterBet + lineWin + Settings.freeWin);
		assertEquals(Settings.freeWin, Settings.datasScatterGame[1]);
		// After payout no small symbol is still held.
		for (SmallSymbol[] reel : Settings.reels.smallsymbol) for (SmallSymbol s : reel) assertTrue(!s.isFlying());
	}

	@Test
	public void bigWildReelMakesALine() {
		for (int i = 0; i < 5; i++) Settings.reels.flreel[i][3] = 2;
		// With every reel at position 2 no line wins at bet 25; making big symbols 1 and 2 WILD
		// then pays 295.
		assertEquals(0, Settings.reels.lineWin(25, new int[3][12]));
		Settings.reels.bigsymbol[1].reflying(Reels.KIND[Reels.WILD]);
		Settings.reels.bigsymbol[2].reflying(Reels.KIND[Reels.WILD]);
		assertEquals(295, Settings.reels.lineWin(25, new int[3][12]));
	}

	@Test
	public void fairyLeavingMakesWildReelsThatARelaunchRedraws() throws Exception {
		int lineWin;
		// With Fairy's rand fixed at 0, reels 1 to 4 come out as big symbols, which is checked
		// below.
		fixRand(Fairy.class, nextIntAlways(0));
		try {
			spinOnto(new int[] { 1, 1, 1, 1, 1 }, new int[] { 7, 7, 7, 0, 0 }, Settings._GS_WildGameInit);
			lineWin = Settings.win;
			framesUntil(() -> Settings.state == Settings._GS_WildGameStopwait);
		} finally {
			fixRand(Fairy.class, new Random());
		}
		for (int i = 1; i < 5; i++) assertTrue(Settings.reels.bigsymbol[i].isFlying());

		relaunchToTitle();
		tap(240, 160);
		assertEquals(Settings._GS_WildGameStopwait, Settings.state);
		Settings.reels.flreel[0][4] = 0;	// low symbols beside the WILD reels: this spin has lines
		frames(40);
		for (int row = 0; row < 3; row++) {
			// Layout x 150 is framebuffer x 194 after the 44 px margin. Rows 129, 169 and 209 lie
			// 40 px apart, and each must be opaque white after the relaunch redraw.
			assertEquals(0xFFFFFFFF, controller.get().getFrameBuffer().getPixel(44 + 150, 129 + 40 * row));
		}
		framesUntil(() -> Settings.state == Settings._GS_Gameover);
		assertTrue(Settings.datasWildGame[1] > 0);
		// The final credit adds the trigger line win and the wild spin's win to the post-bet
		// credit.
		assertEquals(creditAfterBet + lineWin + Settings.datasWildGame[1], Settings.credit);
		for (BigSymbol b : Settings.reels.bigsymbol) assertTrue(!b.isFlying());
	}
}
