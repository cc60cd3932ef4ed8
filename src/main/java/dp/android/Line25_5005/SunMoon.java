/*
 * Drifts three sky sprites from Assets.reel across a 480-px-wide area. setEffect() turns them on
 * and randomizes where the first two start. move() steps each sprite on its own random countdown,
 * and draw() paints each one centered on its position. Sprite 1 moves right, while sprites 2 and 3
 * move left, and each wraps to the opposite side after leaving the screen. Sprites 1 and 2 also
 * rise until they cross x = 240 and sink afterwards, tracing an arc.
 */
package dp.android.Line25_5005;

import dp.android.framework.Graphics;

import java.util.Random;

//============================================================================
// SunMoon.java			太陽と月
//============================================================================
public class SunMoon {
	private static Random rand = new Random();

	private float x1 = 0.0f;
	private float y1 = 0.0f;
	private float x2 = 0.0f;
	private float y2 = 0.0f;
	private float x3 = 0.0f;
	private float y3 = 0.0f;

	private float disp_x1 = 0.0f;
	private float disp_y1 = 100.0f;
	private float disp_x2 = 480.0f;
	private float disp_y2 = 50.0f;
	private float disp_x3 = 320.0f;
	private float disp_y3 = 50.0f;
	private float disp_w1 = 194.0f;
	private float disp_h1 = 193.0f;
	private float disp_w2 = 104.0f;
	private float disp_h2 = 95.0f;
	private float disp_w3 = 103.0f;
	private float disp_h3 = 98.0f;
	
	private float g = 10.0f;
	private float gd = 1.0f;
	private float s = 1.0f;

	private boolean disping = false;

	/**
	 * Only init() sets this to true and setEffect() sets it to false; move() and dispOff() leave
	 * it unchanged.
	 */
	private boolean dispend = true;

	
	// パターン
	public int pt = 0;
	public int pat = 0;
	public int type = 0;
	/**
	 * These are per-sprite countdowns. Starting at 0, each sprite steps on the first move() call,
	 * and setEffect() does not reset them.
	 */
	public int delay1 = 0;
	public int delay2 = 0;
	public int delay3 = 0;
	
	//----------------------------------------
	// 初期化
	//----------------------------------------
	public void init(int m) {
		disping = false;
		dispend = true;
	}

	//----------------------------------------
	// エフェクトセット
	//----------------------------------------
	public void setEffect() {
		disping = true;
		dispend = false;
		pt = 0;
		pat = 0;
		// g is the vertical step each sprite takes whenever its countdown expires.
		g = 0.2f;
		s = 0.9f;
		disp_x1 = rand(480);
		disp_y1 = 50 + rand(30);
		disp_x2 = rand(480);
		disp_y2 = 50 + rand(20);
	}
	
	//----------------------------------------
	// 表示中か返信
	//----------------------------------------
	public boolean isDisping() {
		return disping;
	}

	//----------------------------------------
	// 表示終了か返信
	//----------------------------------------
	public boolean isDispEnd() {
		return dispend;
	}

	//----------------------------------------
	// 移動
	//----------------------------------------
	public void move() {
		if (disping) {
			if ((--delay1) < 0) {
				// The sprite waits 500..699 calls, then moves right by 1 or 2 px.
				delay1 = 500 + rand(200);
				disp_x1 += 1 + rand(2);
				if (disp_x1 > 480 / 2) {
					disp_y1 += g;
				} else {
					disp_y1 -= g;
				}
				// Wraps after x passes 480 + 194 = 674 and re-enters at -194 minus up to 39 px.
				if (disp_x1 > 480 + disp_w1) {
					disp_x1 = -disp_w1 - rand(40);
					disp_y1 = 60 + rand(30);
				}
			}
			if ((--delay2) < 0) {
				delay2 = 300 + rand(100);
				disp_x2 -= 1;
				if (disp_x2 < 480 / 2) {
					disp_y2 += g;
				} else {
					disp_y2 -= g;
				}
				// Wraps once fully off the left edge and re-enters past the right edge, with up to
				// 39 px of extra offset.
				if (disp_x2 < -disp_w2) {
					disp_x2 = 480 + disp_w2 + rand(40);
					disp_y2 = 60 + rand(20);
				}
			}
			if ((--delay3) < 0) {
				delay3 = 200 + rand(20);
				disp_x3 -= 1;
				if (disp_x3 < -disp_w3) {
					disp_x3 = 480 + disp_w3 + rand(40);
					// The new height lies in 31..50.
					disp_y3 = 50 - rand(20);
				}
			}
		}
	}
	//----------------------------------------
	// OFF
	//----------------------------------------
	public void dispOff() {
		disping = false;
		pt = 0;
	}

	
	//----------------------------------------
	// 描画
	//----------------------------------------
	public void draw(Graphics g) {
		
		if (disping == false) return;
		
		// Sprite 3 is drawn first so that sprites 1 and 2 layer over it. Each is drawn with its
		// width and height halved to the left and up, so the stored position is its center.
		g.drawPixmap(Assets.reel, (int)(disp_x3 - disp_w3 / 2.0f), (int)(disp_y3 - disp_h3 / 2.0f), 298, 824, (int)disp_w3, (int)disp_h3, (int)disp_w3, (int)disp_h3);
		g.drawPixmap(Assets.reel, (int)(disp_x1 - disp_w1 / 2.0f), (int)(disp_y1 - disp_h1 / 2.0f), 0, 760, (int)disp_w1, (int)disp_h1, (int)disp_w1, (int)disp_h1);
		g.drawPixmap(Assets.reel, (int)(disp_x2 - disp_w2 / 2.0f), (int)(disp_y2 - disp_h2 / 2.0f), 194, 824, (int)disp_w2, (int)disp_h2, (int)disp_w2, (int)disp_h2);
	}

	//----------------------------------------
	// 乱数作成
	//----------------------------------------
	private static int rand(int n) {
		// Returns 0..n-1 for positive n, because the shift drops the sign bit.
		return (rand.nextInt() >>> 1) % n;
	}

}
