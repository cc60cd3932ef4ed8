/*
 * One card in a pick game. set() deals a random face 0..4, the player calls select(), and move()
 * animates the flip through pat. When a selected card finishes flipping, it pays Settings.bet into
 * Settings.win unless its face is 4. open() grays every card that was not selected, and those
 * cards only flip face up without paying. draw() maps pat to the image: 0..4 is face down, 5..9 is
 * the face with a flip overlay, and 10 or more is the face, with the bet number rising for pat
 * 13..19.
 */
package dp.android.Line25_5005;

import android.graphics.Color;

import dp.android.framework.Graphics;

import java.util.Random;

public class TarotCard {
	private static Random rand = new Random();

	// 位置、w, h
	private float x = 0.0f;
	private float y = 0.0f;
	public float disp_w = 48.0f;
	public float disp_h = 72.0f;

	private boolean disping = false;		// 表示する
	private boolean selected = false;		// 選択された
	private boolean winadd = false;		// 勝ち加算済み
	public boolean gray = false;			// グレー表示

	// パターン
	public int pat = 0;		// パターン
	/**
	 * Indexes cardZahyo, 0..4; face 4 is the losing card, which pays nothing.
	 */
	public int type = 0;	// タイプ
	public int delay = 0;

	// リール座標
	public int[][] reelZahyo = {
		{83 + 48 * 0 + 0, 95 + 72 * 0 + 0},{83 + 48 * 1 + 5, 95 + 72 * 0 + 0},
		{83 + 48 * 2 + 10, 95 + 72 * 0 + 0},{83 + 48 * 3 + 15, 95 + 72 * 0 + 0},
		{83 + 48 * 4 + 20, 95 + 72 * 0 + 0},{83 + 48 * 5 + 25, 95 + 72 * 0 + 0},
		{83 + 48 * 0 + 0, 95 + 72 * 1 + 5},{83 + 48 * 1 + 5, 95 + 72 * 1 + 5},
		{83 + 48 * 2 + 10, 95 + 72 * 1 + 5},{83 + 48 * 3 + 15, 95 + 72 * 1 + 5},
		{83 + 48 * 4 + 20, 95 + 72 * 1 + 5},{83 + 48 * 5 + 25, 95 + 72 * 1 + 5},
	};
	
	// カード座標
	private int[][] cardZahyo = {
		{320 + 48 * 0, 520 + 72 * 0},
		{320 + 48 * 1, 520 + 72 * 0},
		{320 + 48 * 2, 520 + 72 * 0},
		{320 + 48 * 0, 520 + 72 * 1},
		{320 + 48 * 1, 520 + 72 * 1},
	};

	// パターン座標
	private int[][] patZahyo = {
		{240 + 48 * 0, 664 + 72 * 0},
		{240 + 48 * 1, 664 + 72 * 0},
		{240 + 48 * 2, 664 + 72 * 0},
		{240 + 48 * 3, 664 + 72 * 0},
		{240 + 48 * 4, 664 + 72 * 0},
		{240 + 48 * 0, 664 + 72 * 1 + 10 + 1},
		{240 + 48 * 1, 664 + 72 * 1 + 10 + 1},
		{240 + 48 * 2, 664 + 72 * 1 + 10 + 1},
		{240 + 48 * 3, 664 + 72 * 1 + 10 + 1},
		{240 + 48 * 4, 664 + 72 * 1 + 10 + 1},
	};


	//----------------------------------------
	// 初期化
	//----------------------------------------
	public void init() {
		disping = false;
		selected = false;
		winadd = false;
		gray = false;
		pat = 0;
		type = 0;
		delay = 0;
	}
	
	//----------------------------------------
	// カードセット
	//----------------------------------------
	public void set() {
		// rand(5) yields 0..4, so the losing face 4 can be dealt like the others.
		type = rand(5);
		disping = true;
		pat = 0;
		delay = 0;
	}
	
	//------------------------------------------------------------
	// 勝ち加算済みにする
	//------------------------------------------------------------
	public void winadd() {
		winadd = true;
	}

	//------------------------------------------------------------
	// オープン
	//------------------------------------------------------------
	public void open() {
		// Only cards the player did not pick are grayed.
		if (selected == false) gray = true;
	}

	//------------------------------------------------------------
	// タイプ返信
	//------------------------------------------------------------
	public int getType() {
		return type;
	}
	//------------------------------------------------------------
	// セレクト
	//------------------------------------------------------------
	public void select() {
		selected = true;
		if (Settings.soundEnabled) Assets.se01.play(1);
	}
	
	//------------------------------------------------------------
	// 表示中か返信
	//------------------------------------------------------------
	public boolean isdisping() {
		return disping;
	}

	//------------------------------------------------------------
	// 選択済みか返信
	//------------------------------------------------------------
	public boolean isselected() {
		return selected;
	}
	
	//------------------------------------------------------------
	// 移動
	//------------------------------------------------------------
	public void move() {
		if (disping) {
			// delay alternates between 1 and 0, so the gray and selected flips advance on every
			// other call, while the post-payout phase advances on every call.
			if ((++delay) > 1) delay = 0;
			// gray is checked first, so a card opened without being selected flips to 10 and never
			// reaches the payout.
			if (gray) {
				if (0 == delay) {
					if ((++pat) > 10) pat = 10;
				}
			} else if (winadd) {
				// After the payout, pat climbs from 11 to 20 one per call, which drives the rising
				// number in draw().
				if ((++pat) > 20) pat = 20;
			} else if (0 == delay && selected) {
				// A selected card reaches pat 10 after about 20 calls. On the next step, pat
				// clamps back to 10 and the card pays exactly once, because winadd then routes
				// later calls to the branch above.
				if ((++pat) > 10) {
					pat = 10;
					winadd = true;
					if (type != 4) {		// ﾊｽﾞﾚ以外
						Settings.win += Settings.bet;
						// Also adds the bet to the bonus-game record at datasBonusGame[1] through
						// Settings.addSettings.
						Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1], Settings.bet);
						if (Settings.soundEnabled) Assets.hit1.play(1);
					} else {
						if (Settings.soundEnabled) Assets.hit4.play(1);
					}
				}
			}
		}
	}
	
	//------------------------------------------------------------
	// 描画
	//------------------------------------------------------------
	public void draw(Graphics g, int x) {
		if (this.disping) {
			if (this.pat >= 10) {
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1], cardZahyo[type][0], cardZahyo[type][1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
				if (type != 4) {
					if (this.pat > 12 && this.pat < 20) {
						String num = num2str(Settings.bet, 3);
						// Centers a three-character, 24-px-wide string on the 48-px card, (48 -
						// 24) / 2 = 12, and moves it up 1 px per frame as pat grows.
						drawNumber(g, num, reelZahyo[x][0] + ((int)disp_w - 24) / 2, reelZahyo[x][1] - pat);
					}
				}
				if (gray) g.drawRect(reelZahyo[x][0], reelZahyo[x][1], (int)disp_w, (int)disp_h, Color.argb(128, 0, 0, 0));
			} else if (this.pat > 4) {		// めくり
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1], cardZahyo[type][0], cardZahyo[type][1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
				// For pat 5..9, patZahyo selects the second-row flip frames, which are drawn over
				// the face.
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1], patZahyo[pat][0], patZahyo[pat][1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
			} else {		// ﾌｾ
				// The face-down image is 10 px taller and shifted up 5 px, so it overhangs the
				// card slot by 5 px at the top and bottom.
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1] - 5, patZahyo[pat][0], patZahyo[pat][1], (int)disp_w, (int)disp_h + 10, (int)disp_w, (int)disp_h + 10);
			}
		}
	}

	//------------------------------------------------------------
	// 数字表示(8x14)
	//------------------------------------------------------------
	public void drawNumber(Graphics g, String num, int x, int y) {
		// Each character takes an 8-px cell. A space draws nothing but still advances x, and
		// subtracting 48 turns '0'..'9' into a glyph index 0..9 at source x 205 + index * 8.
		for(int i = 0; i < num.length(); i++) {
			int c = num.charAt(i);
			if (c == ' ') {
			} else {
				c -= 48;
				g.drawPixmap(Assets.reelcover, x, y, 205 + c * 8, 773, 8, 14);
			}
			x += 8;
		}
	}
	
	//------------------------------------------------------------
	// 数字文字列変換
	//------------------------------------------------------------
	public String num2str(int num, int len){
		// Left-pads with spaces up to len; for example, 5 becomes "  5". A number longer than len
		// is returned unchanged.
		String rnum = num + "";
		
		while(rnum.length() < len) {
			rnum = " " + rnum;
		}
		return rnum;
	}

	//----------------------------------------
	// 乱数作成
	//----------------------------------------
	private static int rand(int n) {
		// Returns 0..n-1 for positive n.
		return (rand.nextInt() >>> 1) % n;
	}
	
}
