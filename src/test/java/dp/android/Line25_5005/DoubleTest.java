/*
 * Drives the double-up round through taps and rigged reel stops, then checks win, state and
 * statistics after a win, a draw, a loss, and a win over the doubling limit. doubleUp gets its win
 * of 10 by stopping every reel at position 1.
 */
package dp.android.Line25_5005;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DoubleTest extends AppTest {

	/** The strip position at which reel shows kind in row. */
	static int posShowing(int reel, int row, int kind) {
		// The loop has no bound, so kind must appear in that row somewhere on the reel's strip.
		// The shown position is put back before returning, so the reel looks unchanged.
		Reels reels = Settings.reels;
		int shown = reels.flreel[reel][3];
		for (int p = 0;; p++) {
			reels.flreel[reel][3] = p;
			if (reels.cell(reel, row) == Reels.KIND[kind]) {
				reels.flreel[reel][3] = shown;
				return p;
			}
		}
	}

	/** A spin that wins 10, then DOUBLE on reel 2, which stops on mine and the others on theirs. */
	private int doubleUp(int mine, int others) {
		toGame();
		tap(420, 300);
		frames(1);
		// Position 1 on every reel wins 10 at the starting bet, which is the stake datasDouble[7]
		// is checked against.
		for (int i = 0; i < 5; i++) Settings.reels.flreel[i][4] = 1;
		framesUntil(() -> Settings.state == Settings._GS_NormalDoubleSelect);
		int credit = Settings.credit;
		// In the double select state this button starts the double round; in game state 0 the same
		// spot changes the bet.
		tap(335, 300);
		assertEquals(Settings._GS_DoubleInit, Settings.state);
		tap(240, 160);
		assertEquals(Settings._GS_DoubleStopwait, Settings.state);
		// Reel 2 is set to show mine in row 1 and every other reel shows others.
		for (int i = 0; i < 5; i++) Settings.reels.flreel[i][4] = posShowing(i, 1, i == 2 ? mine : others);
		framesUntil(() -> Settings.state == Settings._GS_NormalDoubleSelect || Settings.state == Settings._GS_Gameover);
		assertEquals(10, Settings.datasDouble[7]);
		return credit;
	}

	@Test
	public void wonDoubleDoublesWinAndOffersAgain() {
		// WILD on reel 2 against kind 0 elsewhere wins: 10 doubles to 20, and originalWin stays
		// 10.
		doubleUp(Reels.WILD, 0);
		assertEquals(Settings._GS_NormalDoubleSelect, Settings.state);
		assertEquals(20, Settings.win);
		assertEquals(10, Settings.originalWin);
		assertEquals(1, Settings.doubleTry);
		assertEquals(1, Settings.datasDouble[0]);
		assertEquals(20, Settings.datasDouble[8]);
	}

	@Test
	public void drawKeepsWin() {
		doubleUp(3, 3);
		assertEquals(Settings._GS_NormalDoubleSelect, Settings.state);
		assertEquals(10, Settings.win);
		assertEquals(0, Settings.doubleTry);
		assertEquals(0, Settings.datasDouble[0]);
		assertEquals(10, Settings.datasDouble[8]);
	}

	@Test
	public void lostDoubleEndsRoundWithNothingPaid() {
		int credit = doubleUp(0, Reels.WILD);
		assertEquals(Settings._GS_Gameover, Settings.state);
		// The credit noted before doubling is unchanged, because the lost 10 is never paid.
		assertEquals(credit, Settings.credit);
		assertEquals(0, Settings.win);
		assertEquals(0, Settings.datasDouble[8]);
		assertEquals(0, Settings.datasNormal[2]);
	}

	@Test
	public void doubleNotOfferedPastMax() {
		doubleUp(Reels.WILD, 0);
		// With the win above _NUM_DOUBLEMAX, the double button leaves the state where it was.
		Settings.win = Settings._NUM_DOUBLEMAX + 1;
		tap(335, 300);
		assertEquals(Settings._GS_NormalDoubleSelect, Settings.state);
	}
}
