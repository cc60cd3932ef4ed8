/*
 * A pick between five reels: the player chooses reel p, and a marker then hops across the reels to
 * land on a random other reel d. The calls run in order: setEffect() shows the prompt, select(p)
 * fixes p and d, move() steps the marker every 5 frames until isDispEnd(), then dispOff(). draw()
 * shows a blinking prompt row before selection, then the player's marker plus the moving or final
 * marker.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DoubleSelectObj {

	private int p = 0;
	private int d = 0;

	private float disp_x = 100;
	private float disp_y = 100;

	private float disp_w = 10;
	private float disp_h = 10;

	private static Random rand = new Random();
	private boolean disping = false;
	private boolean selected = false;
	private boolean dispend = true;

	public int pt = 0;
	public int delay = 0;
	public int wait;

	public void init() {
		disping = false;
		dispend = true;
		selected = false;
		p = 0;
		d = 0;
		pt = 0;
	}

	public void setEffect() {
		disping = true;
		dispend = false;
		selected = false;
		p = 0;
		d = 0;
		pt = 0;
		disp_x = 0;
		disp_y = 0;
		disp_w = 93;
		disp_h = 117;
		Settings.info.set("SELECT YOUR REEL!", 0);
	}
	public void select(int _p) {
		p = _p;
		selected = true;
		wait = 10;
		// pick one of the other four reels
		d = rand(4);
		if(d>=p) {
			d = d + 1;
		}
		Settings.info.fadeoff();
		if(Settings.soundEnabled) {
			Assets.se01.play(1);
		}
	}

	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd() {
		return dispend;
	}
	public boolean isSelected() {
		return selected;
	}

	public int getp() {
		return p;
	}
	public int getd() {
		return d;
	}

	public void move() {
		if(disping) {
			delay++;
			if(delay>4) {
				delay = 0;
				pt++;
				// pt cycles 0..4 across the five reels.
				if(pt>4) {
					pt = 0;
				}
				wait--;

				if(selected) {
					if(!dispend) {
						if(Settings.soundEnabled) {
							Assets.pay.play(1);
						}
					}
					// The marker skips the player's own reel, so it can never stop there.
					if(pt==p) {
						if((++pt)>4) {
							pt = 0;
						}
					}

					// After wait (10 steps) runs out, the marker stops the next time it reaches d,
					// so the spin ends within one more cycle.
					if(wait<0) {
						if(pt==d) {
							dispend = true;
						}
					}
				}
			}
		}
	}

	public void dispOff() {
		disping = false;
		pt = 0;
	}

	public Point getCenter() {
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g) {
		if(disping) {
			if(!selected) {
				// Before selection, the prompt markers show for pt 0..2 and hide for 3..4, giving
				// a blink.
				if(pt < 3) {
					for(int i=0;i<5;i++) {
						g.drawPixmap(Assets.baseDouble, 27+i*90, 190, 0, 340, 65, 20, 65, 20);
					}
				}

			} else if(dispend) {
				// Reels are 90 pixels apart from x 27. The player's marker is drawn at y 190 and
				// the opponent's at y 125.
				g.drawPixmap(Assets.baseDouble, 27+p*90, 190, 0, 340, 65, 20, 65, 20);
				g.drawPixmap(Assets.baseDouble, 27+d*90, 125, 66, 340, 65, 20, 65, 20);
			} else {
				g.drawPixmap(Assets.baseDouble, 27+p*90, 190, 0, 340, 65, 20, 65, 20);
				g.drawPixmap(Assets.baseDouble, 27+pt*90, 125, 66, 340, 65, 20, 65, 20);
			}
		}
	}

	private static int rand( int n ) {
		return (rand.nextInt() >>> 1) % n;
	}
}
