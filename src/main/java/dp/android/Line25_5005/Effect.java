/*
 * A burst anchored at (240,160) that grows after setEffect(). Each move() raises pt and sets the
 * width and height to pt*6. Once pt passes 100, it is held at 100, so the size stops at 600, and
 * isDispEnd() becomes true. getCenter() reports the middle of the current box, so the centre
 * drifts as the box grows.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Effect {
	private float HOLI = 400;
	private float x = 0;
	private float y = 0;

	private float disp_x = 100;
	private float disp_y = 100;

	private float disp_w = 10;
	private float disp_h = 10;

	private float g = 10;
	private float gd = 1;
	private float s = 1;

	private static Random rand = new Random();
	private boolean disping = false;
	private boolean dispend = true;

	public int pt = 0;
	public int pat = 0;
	public int type = 0;

	public void init(int r) {
		disping = false;
		dispend = true;
	}

	public void setEffect() {
		pt = 0;
		disp_x = 240;
		disp_y = 160;
		disping = true;
		dispend = false;
		disp_w = 0;
		disp_h = 0;
		g = 9 + rand(16);
		if(g>25) {
			g = 25;
		}
		s = 5 - rand(10);
		if(s>5) {
			s = 5;
		}
		if(s<-5) {
			s = -5;
		}
	}

	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd() {
		return dispend;
	}

	public void move() {
		if(disping) {
			pt++;
			if(pt>100) {
				dispend = true;
				pt = 100;
			}
			disp_w = pt*6;
			disp_h = pt*6;
		}
	}

	public void dispOff() {
		disping = false;
		pt = 0;
	}

	public Point getCenter() {
		// With pt 10 the box is 60 square, so the centre is (270,190).
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g) {
	}
	private static int rand( int n ) {
		return (rand.nextInt() >>> 1) % n;
	}

}
