/*
 * Holds the five reel strips and their spin state, draws them, and reads what each of the fifteen
 * cells shows, with flying big and small symbols standing over the strip. A spin is start, then
 * lottery to pick each reel's stop target, then move each frame until stop snaps a reel to its
 * target. lineWin scans the 25 lines for wins and countReels counts the reels showing a kind.
 * Kinds are bit flags, so a line match is a bitwise AND across its cells.
 */
package dp.android.Line25_5005;

import dp.android.framework.Graphics;

import java.util.Random;

//============================================================================
// Reels.java			リール
//============================================================================
public class Reels {
	private static Random rand = new Random();

	// シンボルの種類: 0..6 low, 7 FAIRY, 8 SCATTER, 9 FREE, 10 BONUS, 11 WILD
	public static final int[] KIND = {
			0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000, 0x107F0
	};
	/**
	 * Indices into KIND and PAY; KIND gives one bit per kind, 0x10 for kind 0 up to 0x4000 for
	 * kind 10, while WILD holds the bits of kinds 0 to 6 plus 0x10000, so it matches any low kind
	 * but none of the four feature symbols.
	 */
	public static final int FAIRY = 7, SCATTER = 8, FREE = 9, BONUS = 10, WILD = 11;

	// 配当 (3, 4, 5 in a row) per line bet of bet / 25
	private static final int[][] PAY = {
			{ 5, 10, 25 }, { 5, 15, 30 }, { 10, 20, 50 }, { 10, 25, 75 }, { 15, 40, 100 }, { 20, 50, 150 },
			{ 25, 100, 250 }, { 10, 25, 50 }, { 10, 25, 50 }, { 10, 25, 50 }, { 10, 25, 50 }, { 50, 200, 500 }
	};

	// 25 lines: the row (0..2) on each reel
	private static final String[] LINES = {
			"11111", "00000", "22222", "01210", "21012", "00100", "22122", "10001", "12221", "10101",
			"12121", "01010", "21212", "00200", "22022", "02020", "20202", "01110", "21112", "10201",
			"12021", "00012", "22210", "02110", "20112"
	};

	// strips, one hex digit a kind
	private static final String[] STRIPS = {
			"0123456b7012389a0415263",
			"1032547b6801239a1504362",
			"2301465b7021389a3025164",
			"3210564b8701329a4105236",
			"4321065b7012839a5204136"
	};

	/**
	 * The window shows three 40-px rows from y 109, the same reel areas GameScreen tests for taps.
	 */
	private static final int SYMBOL_H = 40;
	private static final int SPEED = 20;
	private static final int TOP = 109;

	// [0] spinning, [1] speed, [2] offset in px, [3] shown position (top row), [4] stop target
	public int[][] flreel = new int[5][5];
	public int[] samepos = new int[8];
	/**
	 * A flying big symbol covers all three cells of its reel; a flying small symbol covers one
	 * cell.
	 */
	public BigSymbol[] bigsymbol = new BigSymbol[5];
	public SmallSymbol[][] smallsymbol = new SmallSymbol[5][3];

	public Reels() {
		for (int i = 0; i < 5; i++) {
			bigsymbol[i] = new BigSymbol();
			for (int j = 0; j < 3; j++) smallsymbol[i][j] = new SmallSymbol();
		}
	}

	//----------------------------------------
	// 全リールをランダムな位置で停止
	//----------------------------------------
	public void randomPos() {
		// Shown and target position are set alike, so a later stop leaves the reels where they
		// are.
		for (int i = 0; i < 5; i++) {
			flreel[i][0] = 0;
			flreel[i][2] = 0;
			flreel[i][3] = flreel[i][4] = rand(STRIPS[i].length());
		}
	}

	//----------------------------------------
	// 回転開始 (a reel under a big symbol is held)
	//----------------------------------------
	public void start() {
		// A reel under a flying big symbol stays stopped, so isAllStopped never waits on it.
		for (int i = 0; i < 5; i++) {
			if (bigsymbol[i].isFlying()) continue;
			flreel[i][0] = 1;
			flreel[i][1] = SPEED;
		}
		if (Settings.soundEnabled) Assets.start01.play(1);
	}

	//----------------------------------------
	// 抽選: each reel's stop target
	//----------------------------------------
	public void lottery() {
		for (int i = 0; i < 5; i++) flreel[i][4] = rand(STRIPS[i].length());
	}

	public boolean isSpinning(int i) {
		return flreel[i][0] != 0;
	}

	public boolean isAllStopped() {
		for (int i = 0; i < 5; i++) {
			if (isSpinning(i)) return false;
		}
		return true;
	}

	//----------------------------------------
	// 停止: the reel shows its target
	//----------------------------------------
	public void stop(int i) {
		// A stopped reel is ignored, so repeated taps and the timed stops sound once per reel; the
		// reel jumps to its target with no offset.
		if (!isSpinning(i)) return;
		flreel[i][0] = 0;
		flreel[i][2] = 0;
		flreel[i][3] = flreel[i][4];
		if (Settings.soundEnabled) Assets.stop01.play(1);
	}

	public void move() {
		for (int i = 0; i < 5; i++) {
			if (isSpinning(i)) {
				// Each 40 px of offset moves the shown position one step back along the strip with
				// wrap-around, e.g. 0 becomes length - 1; at speed 20 that happens every second
				// frame.
				flreel[i][2] += flreel[i][1];
				for (; flreel[i][2] >= SYMBOL_H; flreel[i][2] -= SYMBOL_H) {
					flreel[i][3] = (flreel[i][3] + STRIPS[i].length() - 1) % STRIPS[i].length();
				}
			}
			bigsymbol[i].move();
			for (int j = 0; j < 3; j++) smallsymbol[i][j].move();
		}
	}

	//----------------------------------------
	// 描画: the strip, then the small and big symbols over it
	//----------------------------------------
	public void draw(Graphics g) {
		for (int i = 0; i < 5; i++) {
			int x = 20 + 90 * i;
			// Rows -1 to 2 are drawn because the offset pushes symbols down and lets the row above
			// slide in; each is clipped to the 120-px window, its source taken from y 120 in the
			// reel image, five 80 x 40 kinds a row, e.g. kind 7 at 160, 160.
			for (int r = -1; r < 3; r++) {
				int k = stripKind(i, flreel[i][3] + r);
				int y = TOP + r * SYMBOL_H + flreel[i][2];
				int top = Math.max(y, TOP), bottom = Math.min(y + SYMBOL_H, TOP + 3 * SYMBOL_H);
				if (bottom > top) {
					g.drawPixmap(Assets.reel, x, top, 80 * (k % 5), 120 + 40 * (k / 5) + top - y, 80, bottom - top);
				}
			}
			for (int j = 0; j < 3; j++) smallsymbol[i][j].draw(g, i, j);
			bigsymbol[i].draw(g, i);
		}
	}

	private int stripKind(int reel, int pos) {
		int len = STRIPS[reel].length();
		// The double modulo keeps negative positions in range, e.g. -1 becomes len - 1.
		return Character.digit(STRIPS[reel].charAt(((pos % len) + len) % len), 16);
	}

	//----------------------------------------
	// セルのシンボル (flag): a flying big or small symbol stands over the strip
	//----------------------------------------
	public int cell(int reel, int row) {
		if (bigsymbol[reel].isFlying()) return bigsymbol[reel].getType();
		if (smallsymbol[reel][row].isFlying()) return smallsymbol[reel][row].getType();
		return KIND[stripKind(reel, flreel[reel][3] + row)];
	}

	public static int kindOf(int flag) {
		// Only the pure WILD flag gives WILD; otherwise the lowest set bit gives the kind, e.g.
		// WILD matched with kind 3 leaves 0x80, kind 3.
		return flag == KIND[WILD] ? WILD : Integer.numberOfTrailingZeros(flag) - 4;
	}

	//----------------------------------------
	// ライン判定: the win of all 25 lines; each winning line counts in yaku[n - 3][kind]
	//----------------------------------------
	public int lineWin(int bet, int[][] yaku) {
		// Each line matches from reel 0 rightward while the AND stays nonzero; e.g. WILD, kind 2,
		// kind 2, kind 5 stops at three reels and pays PAY[2][0] = 10 times bet / 25. Each line
		// pays on its own, so one cell can pay on several lines.
		int total = 0;
		for (String line : LINES) {
			int match = cell(0, line.charAt(0) - '0');
			int n = 1;
			while (n < 5 && (match & cell(n, line.charAt(n) - '0')) != 0) {
				match &= cell(n, line.charAt(n) - '0');
				n++;
			}
			if (n < 3) continue;
			int kind = kindOf(match);
			total += PAY[kind][n - 3] * (bet / 25);
			yaku[n - 3][kind] = Settings.addSettings(yaku[n - 3][kind], 1);
		}
		return total;
	}

	//----------------------------------------
	// 何リールにそのシンボルが出ているか
	//----------------------------------------
	public int countReels(int kind) {
		// Counts reels, not cells, so the result is 0 to 5; WILD cells lack the feature bits and
		// never count.
		int count = 0;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				if ((cell(i, j) & KIND[kind]) != 0) {
					count++;
					break;
				}
			}
		}
		return count;
	}

	private static int rand(int n) {
		// The unsigned shift drops the sign bit, so the result is 0 to n - 1.
		return (rand.nextInt() >>> 1) % n;
	}
}
