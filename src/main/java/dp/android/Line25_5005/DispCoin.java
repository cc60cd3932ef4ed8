/*
 * A coin sprite thrown from a random point near (194..239, 280..289). flying() picks its sprite
 * type and start frame, an upward speed g and a sideways speed s. Each move() shifts it by s,
 * lifts it by g, then lowers g by gd. This makes it rise, arc over and fall until its y passes
 * HOLI.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispCoin {
	private float HOLI = 400;
	private float x = 0;
	private float y = 0;

	private float ball_x = 100;
	private float ball_y = 100;

	private float ball_w = 10;
	private float ball_h = 10;

	private float g = 10;
	private float gd = 1;
	private float s = 1;

	private static Random rand = new Random();
	private boolean flying = false;

	public int pat = 0;

	public int type = 0;

	public void init(int r) {
		flying = false;
	}

	public void flying() {
		type = rand(2);
		pat = rand(6);
		ball_x = 194 + rand(46);
		ball_y = 280 + rand(10);
		flying = true;
		// g lands in 9..24 and s in -4..5, since rand(16) is 0..15 and rand(10) is 0..9.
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

	public boolean isFlying() {
		return flying;
	}

	public void move() {
		if(flying) {
			ball_x += s;
			ball_y -= g;
			g -= gd;
			// pat cycles 0..5 to pick one of six animation cells in each sprite row.
			pat++;
			if(pat>5) {
				pat = 0;
			}
		}
		// This test is outside the flying check, so a landed coin simply stays off.
		if(ball_y>HOLI) {
			flying = false;
		}
	}
	public Point getCenter() {
		return new Point((int)(ball_x+ball_w/2), (int)(ball_y+ball_h/2));
	}
	public void draw(Graphics g) {
		if(flying) {

			g.drawPixmap(Assets.reelcover, (int)ball_x , (int)ball_y, 208+pat*45, 818+type*45, 45, 45);
			g.drawPixmap(Assets.reelcover, (int)ball_x , (int)ball_y-15, 208+pat*75, 910, 75, 73);
		}
	}
	private static int rand( int n ) {
		return (rand.nextInt() >>> 1) % n;
	}

}
