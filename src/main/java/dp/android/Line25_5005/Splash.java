/*
 * Runs a full-screen black fade-out. set() starts it, move() advances a timer each frame until it
 * passes 0.5 and then turns itself off, and draw() paints a black rectangle whose alpha falls from
 * 255 to 0 as the timer rises.
 */
package dp.android.Line25_5005;

import android.graphics.Color;

import dp.android.framework.Graphics;

//============================================================================
// Splash.java			スプラッシュ
//============================================================================
public class Splash {
	private boolean disping = false;
	
	public float splash_tm = 0.0f;

	//----------------------------------------
	// 初期化
	//----------------------------------------
	public void init(int spl) {
		// The argument is ignored.
		disping = false;
		splash_tm = 0.0f;
	}
	
	//----------------------------------------
	// ON
	//----------------------------------------
	public void set() {
		disping = true;
		splash_tm = 0.0f;
	}
	
	//----------------------------------------
	// 表示中か返信
	//----------------------------------------
	public boolean isDisping() {
		return disping;
	}
	
	//----------------------------------------
	// 移動
	//----------------------------------------
	public void move() {
		if (disping){
			// At 0.016 per call, the timer passes 0.5 on the 32nd call (0.512).
			if ((splash_tm += 0.016f) > 0.5f) {
				splash_tm = 0.5f;
				disping = false;
			}
		}
	}
	
	//----------------------------------------
	// OFF
	//----------------------------------------
	public void dispOff() {
		disping = false;
	}

	//----------------------------------------
	// 描画
	//----------------------------------------
	public void draw(Graphics g) {
		int al;
		if (disping){
			// A timer of 0 gives alpha 255, 0.25 gives 127, and 0.5 gives 0.
			al = (int)(255 - (splash_tm * 2) * 255);
			// Starts at -44 and is 88 px wider than 480, so it also covers the 44-px margins on
			// each side of the play area.
			g.drawRect(-44, 0, 480+88+1, 320+1, Color.argb(al, 0, 0, 0));
		}
	}

}
