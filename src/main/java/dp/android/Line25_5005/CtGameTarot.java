/*
 * One tarot-style card for a free-game pick, placed in reel column r when drawn. set() draws the
 * card's type from a weighted table and picks its free-game count. Then move() runs once per frame
 * to advance the reveal frame pat. Cards that open() greys out (not selected) flip to pat 10 and
 * stop. The selected card writes its count to Settings.ctFreeGame when it reaches pat 10, then
 * keeps going to pat 20 while draw() floats the number upward.
 */
package dp.android.Line25_5005;

import android.graphics.Color;

import dp.android.framework.Graphics;

import java.util.Random;

public class CtGameTarot {

	private float x = 0;
	private float y = 0;

	public float disp_w = 48;
	public float disp_h = 72;

	private static Random rand = new Random();

	private boolean disping = false;
	private boolean selected = false;
	private boolean winadd = false;
	public boolean gray = false;

	public int pat = 0;
	public int type = 0;
	public int delay = 0;
	public int number = 0;

	// {weight, card type}; a zero weight ends the table
	private int[][] ctFreeGameTable45 = {
			{80,4}, //5th
			{5,3},  //4th
			{5,2},  //3rd
			{5,1},  //2nd
			{5,0},  //1st
			{0,0},  //end
			};
	private int[][] ctFreeGameTable3_low = {
			{80,4}, //5th
			{5,3},  //4th
			{5,2},  //3rd
			{5,1},  //2nd
			{5,0},  //1st
			{0,0},  //end
			};
	private int[][] ctFreeGameTable3_high = {
			{60,4}, //5th
			{10,3},  //4th
			{10,2},  //3rd
			{10,1},  //2nd
			{10,0},  //1st
			{0,0},  //end
			};

	/**
	 * Top-left of each column: cards are 48 wide, with 5 extra pixels of gap per column, so column
	 * 1 starts at 83+48+5=136.
	 */
	public int[][] reelZahyo = {
			{83+48*0+0, 125+72*0+0},
			{83+48*1+5, 125+72*0+0},
			{83+48*2+10, 125+72*0+0},
			{83+48*3+15, 125+72*0+0},
			{83+48*4+20, 125+72*0+0},
			{83+48*5+25, 125+72*0+0}
	};

	/**
	 * Source cell of each card face in Assets.reel, indexed by type 0..4.
	 */
	private int[][] cardZahyo = {
			{320+48*0, 520+72*0},
			{320+48*1, 520+72*0},
			{320+48*2, 520+72*0},
			{320+48*0, 520+72*1},
			{320+48*1, 520+72*1}

	};

	/**
	 * Source cell of each flip frame in Assets.reel, indexed by pat 0..9; frames 10 and up use the
	 * face from cardZahyo instead.
	 */
	private int[][] patZahyo = {
			{240+48*0, 664+72*0},
			{240+48*1, 664+72*0},
			{240+48*2, 664+72*0},
			{240+48*3, 664+72*0},
			{240+48*4, 664+72*0},
			{240+48*0, 664+10+72*1+1},
			{240+48*1, 664+10+72*1+1},
			{240+48*2, 664+10+72*1+1},
			{240+48*3, 664+10+72*1+1},
			{240+48*4, 664+10+72*1+1}
	};

	public CtGameTarot() {
		disping = false;
		selected = false;
		winadd = false;
		gray = false;
		pat = 0;
		type = 0;
		delay = 0;
		number = 0;
	}

	public void init() {
		disping = false;
		selected = false;
		winadd = false;
		gray = false;
		pat = 0;
		type = 0;
		delay = 0;
		number = 0;
	}

	public void set() {
		type = getCtFreeGame();
		if(type != 4) {
			if(Settings.ctSymbol == 3) {
				// rand(2) is 0 or 1, giving 10 or 15 free games.
				number = rand(2)*5+10;
			} else {
				number = 10;
			}
		} else {
			// Type 4 always awards 5.
			number = 5;
		}

		disping = true;
		pat = 0;
		delay = 0;
	}

	/**
	 * Weighted draw: r is 0..99 and each table's weights add up to 100, so subtracting weights
	 * until r goes negative picks a row. With ctFreeGameTable45, r=79 gives type 4, and r=80 gives
	 * type 3 (80-80=0, then 0-5=-5). If no row is reached, type 4 is returned.
	 */
	private int getCtFreeGame() {
		int i = 0;
		int gametype = 4;
		int r = rand(100);

		if(Settings.ctSymbol == 3) {
			// When the payout percent is under 90, the high table is used, where type 4 comes up
			// for only 60 of 100 draws instead of 80.
			if(Settings.getPayoutPercent()<90) {
				while( ctFreeGameTable3_high[i][0] != 0 ) {
					r -= ctFreeGameTable3_high[i][0];
					if(r < 0) {
						gametype = ctFreeGameTable3_high[i][1];
						break;
					} else {
						i++;
					}
				}
			} else {
				while( ctFreeGameTable3_low[i][0] != 0 ) {
					r -= ctFreeGameTable3_low[i][0];
					if(r < 0) {
						gametype = ctFreeGameTable3_low[i][1];
						break;
					} else {
						i++;
					}
				}
			}
		} else {
			while( ctFreeGameTable45[i][0] != 0 ) {
				r -= ctFreeGameTable45[i][0];
				if(r < 0) {
					gametype = ctFreeGameTable45[i][1];
					break;
				} else {
					i++;
				}
			}
		}
		return gametype;
	}
	public void winadd() {
		winadd = true;
	}
	public void open() {
		if(!selected) {
			gray = true;
		}
	}
	public int getType() {
		return type;
	}
	public void select() {
		selected = true;
		if(Settings.soundEnabled) {
			Assets.se01.play(1);
		}
	}
	public boolean isdisping() {
		return disping;
	}
	public void move() {
		if(disping) {
			delay++;
			// delay alternates 0,1,0,1, so steps gated on delay==0 advance pat every second frame.
			if(delay>1) {
				delay = 0;
			}
			// gray is checked first, so a greyed card stops at pat 10 and never shows its number.
			if(gray) {
				if(delay==0) {
					pat++;
					if(pat>10) {
						pat = 10;
					}
				}
			} else if(winadd) {
				// After the award, pat rises every frame up to 20, which drives the floating
				// number in draw().
				pat++;
				if(pat>20) {
					pat = 20;
				}
			} else {
				if(delay==0 && selected) {
					pat++;
					if(pat>10) {
						pat = 10;
						winadd = true;
						// Both branches store the same count; only the sound differs between type
						// 4 and the others.
						if(type!=4) {
							Settings.ctFreeGame = number;
							if(Settings.soundEnabled) {
								Assets.hit1.play(1);
							}
						} else {
							Settings.ctFreeGame = number;
							if(Settings.soundEnabled) {
								Assets.hit4.play(1);
							}
						}
					}
				}
			}
		}
	}

	public void draw(Graphics g, int r) {
		if( disping ) {
			// From pat 10 on, the face is shown. The number is drawn for pat 13..19 at y minus
			// pat, so it climbs 1 pixel per frame. It is centred as (48-16)/2=16 pixels in,
			// because two digits take 8 pixels each.
			if(pat >= 10) {
				g.drawPixmap(Assets.reel, reelZahyo[r][0] , reelZahyo[r][1], cardZahyo[type][0], cardZahyo[type][1], (int)(disp_w),(int)(disp_h),(int)(disp_w),(int)(disp_h));
				if(pat>12) {
					if(pat<20) {
						String s = num2str(number,2);
						drawNumber(g, s, reelZahyo[r][0]+((int)(disp_w)-16)/2, reelZahyo[r][1]-pat);
					}
				}
				if(gray) {
					g.drawRect(reelZahyo[r][0] , reelZahyo[r][1], (int)disp_w, (int)disp_h, Color.argb(128,0,0,0));
				}
			} else if(pat>4) {
				g.drawPixmap(Assets.reel, reelZahyo[r][0] , reelZahyo[r][1], cardZahyo[type][0], cardZahyo[type][1], (int)(disp_w),(int)(disp_h),(int)(disp_w),(int)(disp_h));
				g.drawPixmap(Assets.reel, reelZahyo[r][0] , reelZahyo[r][1], patZahyo[pat][0], patZahyo[pat][1], (int)(disp_w),(int)(disp_h),(int)(disp_w),(int)(disp_h));
			} else {
				g.drawPixmap(Assets.reel, reelZahyo[r][0] , reelZahyo[r][1]-5, patZahyo[pat][0], patZahyo[pat][1], (int)(disp_w),(int)(disp_h)+10,(int)(disp_w),(int)(disp_h)+10);
			}
		}
	}
	public void drawNumber(Graphics g,String s,int x,int y) {
		int len = s.length();
		char c;
		int w = 8;
		int cc;
		for(int i=0;i<len;i++) {
			c = s.charAt(i);
			if( c != ' ') {
				// Digit glyphs are 8x14 cells in Assets.reelcover, starting at x 205, so '3' is
				// read from x 229. Spaces only advance the pen.
				cc = c-'0';

				g.drawPixmap(Assets.reelcover, x, y, 205+cc*w,773, 8, 14);
			}
			x += w;
		}

	}

	/**
	 * Pads with leading spaces to len, so 5 with len 2 becomes " 5". Longer numbers are returned
	 * unshortened.
	 */
	public String num2str(int num,int len) {
		String s;
		s = ""+num;
		while( s.length() < len ) {
			s = " " + s;
		}
		return s;
	}



	private static int rand( int n ) {
		// The unsigned shift clears the sign bit, so the result is in 0..n-1.
		return (rand.nextInt() >>> 1) % n;
	}



}
