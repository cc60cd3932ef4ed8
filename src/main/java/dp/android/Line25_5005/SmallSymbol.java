/*
 * Animates and draws one highlighted reel symbol on a five-column grid. flying() or reflying()
 * arms it with a symbol kind. move() then advances it once per frame, and draw(g, x, y) renders it
 * at reel column x and row y. The visible strip grows to 40 px tall, and the sprite pattern and
 * the frame overlay step together once every six frames. Nothing advances or draws while flying is
 * false.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

//============================================================================
// SmallSymbol.java			スモールシンボル
//============================================================================
public class SmallSymbol {
	private static Random rand = new Random();

	private float HOLI = 400.0f;

	private float x = 0.0f;
	private float y = 0.0f;
	private float disp_x = 100.0f;
	private float disp_y = 100.0f;
	private float disp_w = 80.0f;
	private float disp_h = 120.0f;
	private float w = 0.0f;
	private float g = 10.0f;
	private float gd = 1.0f;
	private float s = 1.0f;

	public boolean flying = false;

	// リール座標
	private int[][] reelZahyo = {
			{20, 109}, {110, 109}, {200, 109}, {290, 109}, {380, 109}
	};
	
	
	// パターン
	public int pat = 0;			// アニメ
	/**
	 * Indexes a 5x5 grid of frame images in Assets.wakudai: wakupat % 5 picks the column and
	 * wakupat / 5 picks the row, over the range 0..24.
	 */
	public int wakupat = 0;			// アニメ

	public int type = 0;		// シンボルの種類
	public int delay = 0;
	
	//----------------------------------------
	// コンストラクタ
	//----------------------------------------
	public SmallSymbol() {
		disp_w = 80.0f;
		// The strip starts at zero height, so the symbol grows in from nothing when move() runs.
		disp_h = 0.0f;
		w = 0.0f;
	}
	
	//----------------------------------------
	// 初期化
	//----------------------------------------
	public void init() {
		flying = false;
	}
	
	//----------------------------------------
	// エフェクトセット
	//----------------------------------------
	public void flying(int t) {
		type = t;
		pat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
	
		w = 0.0f;
		disp_h = 0.0f;
	}
	public void reflying(int t) {
		type = t;
		pat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
	
		w = 0.0f;
		// Starts at the full 40 px height, so a re-armed symbol shows at once without the grow-in
		// that flying() gives.
		disp_h = 40.0f;
	}

	//----------------------------------------
	// シンボルタイプ返信
	//----------------------------------------
	public int getType() {
		return type;
	}
	//----------------------------------------
	// 飛んでるか返信
	//----------------------------------------
	public boolean isFlying() {
		return flying;
	}
	
	//----------------------------------------
	// 移動
	//----------------------------------------
	public void move() {
		if (flying) {
			// とぶ
			if ((++delay) > 5) delay = 0;
			
			w = 0.0f;
			// Grows 5 px per call and is capped at 40, so from 0 it reaches full height after 8
			// calls.
			if ((disp_h += 5.0f) > 40.0f) disp_h = 40.0f;
			
			// delay cycles 1..5 and then 0, so this branch runs once every six calls; for example,
			// pat goes from 0 to 1 on the sixth move().
			if (0 == delay) {
				if ((++pat) > 5) pat = 0;
				if ((++wakupat) > 24) wakupat = 0;
			}
		}
	}
	
	//----------------------------------------
	// シンボル中心取得
	//----------------------------------------
	public Point getCenter() {
		// disp_x and disp_y are never changed in this class, so the center is (140, 100 + disp_h /
		// 2), which is (140, 120) at full height. It does not follow the reel position passed to
		// draw.
		return new Point((int)(disp_x + disp_w / 2.0f), (int)(disp_y + disp_h / 2.0f));
	}

	//----------------------------------------
	// 描画
	//----------------------------------------
	public void draw(Graphics g, int x, int y) {
		
		if (flying) {
			if (type == Reels.KIND[Reels.WILD]) {
				// Source x = pat * 80 picks one of six 80-px-wide frames, and the source row
				// depends on the kind. Destination rows sit 40 px apart, and disp_h crops the
				// height. A type matching none of the five kinds draws only the frame overlay.
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1] + y * 40, 0 + pat * 80, 240, 80, (int)disp_h, 81, (int)disp_h + 1);
			} else if (type == Reels.KIND[Reels.BONUS]) {
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1] + y * 40, 0 + pat * 80, 360, 80, (int)disp_h, 81, (int)disp_h + 1);
			} else if (type == Reels.KIND[Reels.FREE]) {
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1] + y * 40, 0 + pat * 80, 400, 80, (int)disp_h, 81, (int)disp_h + 1);
			} else if (type == Reels.KIND[Reels.SCATTER]) {
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1] + y * 40, 0 + pat * 80, 440, 80, (int)disp_h, 81, (int)disp_h + 1);
			} else if (type == Reels.KIND[Reels.FAIRY]) {
				g.drawPixmap(Assets.reel, reelZahyo[x][0], reelZahyo[x][1] + y * 40, 0 + pat * 80, 480, 80, (int)disp_h, 81, (int)disp_h + 1);
			}
			// 枠
			g.drawPixmap(Assets.wakudai, reelZahyo[x][0] - 12, reelZahyo[x][1] + y * 40 - 5, 0 + (wakupat % 5) * 119, 0 + (wakupat / 5) * 150, 119, 150, 111, 51);
		}
	}

	//----------------------------------------
	// 乱数作成
	//----------------------------------------
	private static int rand(int n) {
		// The unsigned shift clears the sign bit, so the result lies in 0..n-1; n must be
		// positive.
		return (rand.nextInt() >>> 1) % n;
	}

	
	
}
