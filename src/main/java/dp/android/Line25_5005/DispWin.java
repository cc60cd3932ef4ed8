/*
 * A one-line banner that shows a text string in large pulsing glyphs, with the amount Settings.win
 * minus Settings.paid in small digits beneath it when that amount is nonzero. set() stores the
 * text and restarts the animation, and move() raises pat once every 9 frames. The draw helpers use
 * pat to vary each glyph's drawn size, so the text breathes as pat changes.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispWin {
	private float waku_x;
	private float waku_y;
	private float x = 0;
	private float y = 0;

	private float waku_w = 480;
	private float waku_h = 40;
	private float w = 0;

	private float disp_x;
	private float disp_y;
	private float disp_w ;
	private float disp_h;

	private static Random rand = new Random();
	private boolean disping = false;
	private boolean fadeoff = false;

	//表示文字
	private String str = "";

	public int pat = 0;
	public int wakupat = 0;

	public int type = 0;

	public int delay = 0;

	public DispWin() {
		disp_x = -disp_w;
		disp_y = 50;
		disp_w = 80;
		disp_h = 0;
		w = 0;
	}
	public void init() {
		disping = false;
	}
	public void set(String s) {
		str = s;
		disp_x = -waku_w;
		disp_y = 20;
		pat = 0;
		wakupat = 0;
		delay = 0;
		disping = true;
		fadeoff = false;
		w = 0;
		disp_h = 0;
	}
	public void fadeoff() {
		fadeoff = true;
	}
	public int getType() {
		return type;
	}
	public boolean isdisping() {
		return disping;
	}
	public void move() {
		if(disping) {
			delay++;
			// delay runs 0..8, so pat grows once per 9 calls.
			if(delay>8) {
				delay = 0;
			}
			if(delay==0) {
				pat++;
			}
		}
	}
	public Point getCenter() {
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}
	public void draw(Graphics g) {
		if(disping) {

			drawAsciiBig(g, str,0,15);

			if(Settings.win-Settings.paid!=0) {
				drawAsciiSmallNum(g, num2str(Settings.win-Settings.paid,8),0,55);
			}
		}
	}
	public void drawAsciiBig(Graphics g, String s,int x,int y) {
		// pat%8 and pat%4 make glyphs 30..37 wide and 32..35 high.
		int w = 30+pat%8,h = 32+pat%4;
		int len = s.length();
		if(len>26) len = 26;
		// Centres the string across 480 pixels: 10 glyphs at width 30 start at x+90. Only the
		// first 26 characters are drawn.
		int base_x = x+(480-len*w)/2;
		int base_y = y+((int)waku_h-h)/2;
		char c;
		int p,cc;
		int ofs_x = 43;
		int ofs_y = 46;
		for(int i=0;i<len;i++) {
			c = s.charAt(i);
			if( c == ' ') {
				base_x += w;
			} else {
				// Letters map from 10 upward and digits to 0..9. The big atlas has 11 cells of
				// 43x46 per row, so 'C' is 12, which is row 1, column 1.
				if( c >= 'A') {
					cc = c-'A'+10;
				} else {
					cc = c-'0';
				}
				p = cc/11;
				cc = cc%11;
				g.drawPixmap(Assets.asciibig, base_x, base_y, 0+cc*ofs_x,0+p*ofs_y, ofs_x, ofs_y,w,h);
				base_x += w;
			}
		}
	}
	public void drawAsciiSmall(Graphics g, String s,int x,int y) {
		int w = 30+pat%8,h = 32+pat%4;
		int len = s.length();
		if(len>26) len = 26;
		int base_x = x+(480-len*w)/2;
		int base_y = y+((int)waku_h-h)/2;
		char c;
		int p,cc;
		int ofs_x = 30;
		int ofs_y = 32;
		for(int i=0;i<len;i++) {
			c = s.charAt(i);
			if( c == ' ') {
				base_x += w;
			} else {
				if( c >= 'A') {
					cc = c-'A'+10;
				} else {
					cc = c-'0';
				}
				// The small atlas has 16 cells of 30x32 per row.
				p = cc/16;
				cc = cc%16;
				g.drawPixmap(Assets.asciismall, base_x, base_y, 0+cc*ofs_x,0+p*ofs_y, ofs_x, ofs_y,w,h);
				base_x += w;
			}
		}
	}

	public void drawAsciiSmallNum(Graphics g, String s,int x,int y) {
		// Unlike the other two helpers, this one draws at a fixed 30x32, so the amount does not
		// pulse.
		int w = 30,h = 32;
		int len = s.length();
		if(len>26) len = 26;
		int base_x = x+(480-len*w)/2;
		int base_y = y+((int)waku_h-h)/2;
		char c;
		int p,cc;
		int ofs_x = 30;
		int ofs_y = 32;
		for(int i=0;i<len;i++) {
			c = s.charAt(i);
			if( c != ' ') {
				if( c >= 'A') {
					cc = c-'A'+10;
				} else {
					cc = c-'0';
				}
				p = cc/16;
				cc = cc%16;
				g.drawPixmap(Assets.asciismall, base_x, base_y, 0+cc*ofs_x,0+p*ofs_y, ofs_x, ofs_y,w,h);
			}
			base_x += w;
		}
	}
	/**
	 * Returns the plain decimal text; len is not applied.
	 */
	public String num2str(int num,int len) {
		String s;
		s = ""+num;
		return s;
	}

	private static int rand( int n ) {
		return (rand.nextInt() >>> 1) % n;
	}

}
