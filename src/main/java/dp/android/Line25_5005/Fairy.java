/*
 * Runs a flying sprite effect: one of the three set methods places it and sets disping, and the
 * matching move method then advances it on every fifth call until it leaves the top or left edge.
 * At that point disping is cleared and dispend is set, which callers can poll. draw renders the
 * sprite at full size and drawmini at one third. In move only, leaving the screen can also set
 * reel symbols flying.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Fairy {

	private static Random rand = new Random(); 
	private float HOLI = 400.0f;
	private float x = 0.0f;
	private float y = 0.0f;		
	private float disp_x = 100.0f;
	private float disp_y = 100.0f;
	private float disp_w = 10.0f;
	private float disp_h = 10.0f;
	private float gravity = 10.0f;
	private float gravityDelta = 3.0f;
	private float speed = 1.0f;
	private boolean disping = false;
	private boolean dispend = true;
	public int pt=0;
	public int pat=0;           //animation frame
	public int type=0;
	public int delay=0;         //frame delay counter

    /**
     * Resets the display state.
     */
    public void init(int cno){
        disping=false;
        dispend=true;
    }

	//starts the fly-across effect with random gravity and speed
	public void setEffect(){

		pt=0;
        pat=0;
        disp_x=100*4;
        disp_y=0;
        disping=true;
        dispend=false;
		disp_w=93;
		disp_h=117;

		// rand(15)+15 gives 15 to 29, and rand(10)+30 below gives a speed of 30 to 39.
		gravity = rand(15)+15;
		if (gravity > 30) gravity=30;

		speed = rand(10)+30;
		if (speed > 40) speed=40;
		
		
		if(Settings.soundEnabled)Assets.yokoku4.play(1.0f);
	}

	public void setEffectInTitle(int col){

		pt=0;
        pat=0;
        disp_x=col*80 + 300 + rand(80);
        disp_y=60;
        disping=true;
        dispend=false;
		disp_w=93;
		disp_h=117;

		gravity = rand(15)+15;
		if (gravity > 30) gravity=30;

		speed = rand(10)+30;
		if (speed > 40) speed=40;
		
	
	}

	public void setEffectInTitlemini(int col){

		pt=0;
        pat=0;
        disp_x=rand(80) + 340;
        disp_y=rand(30) + 260;
        disping=true;
        dispend=false;
		disp_w=93;
		disp_h=117;

		gravity = rand(15)+15;
		if (gravity > 30) gravity=30;

		speed = rand(10)+30;
		if (speed > 40) speed=40;
		
	
	}

	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd(){
		return dispend;
	}

	public void moveintitle(){
	
		if (disping == true){

			// delay counts 1 to 5, so frame and position change only on every fifth call before it
			// resets to 0.
			if(++delay > 4){

				delay=0;

				// pat cycles through five sprite frames, 0 to 4.
				if (++pat > 4) pat=0;


				pt++;


				// The step in x is 5 - rand(13), which is -7 to +5, so the sprite wanders left on
				// average. The step in y is -2 to +2.
				disp_x = disp_x+ (5 - rand(13));
				disp_y = disp_y+ (2 - rand(5));

				if (disp_y > 200) disp_y = 198;


			}

			if (disp_x<0 || disp_y<0){
				disping=false;
				dispend=true;
			}

		}
	
	}
	public void moveintitlemini(){
		
		if (disping == true){

			if(++delay > 4){

				delay=0;

				if (++pat > 4) pat=0;


				pt++;

				// Here the x step is -5 to +5, so there is no leftward bias.
				disp_x = disp_x+ (5 - rand(11));
				disp_y = disp_y+ (2 - rand(5));


			}

			if (disp_x<0 || disp_y<0){
				disping=false;
				dispend=true;
			}

		}
		
	}
	public void move(){

		if (disping == true){

			if(++delay > 4){

				delay=0;

				if (++pat > 4) pat=0;


				pt++;


				// For example, with speed 35 and gravity 20 from (400,0), the first step gives
				// (365,20), then gravity 17 and speed 32. The sprite arcs down until x reaches
				// 240, then climbs 15 per step.
				disp_x = disp_x - speed;
				disp_y = disp_y + gravity;

				if (disp_y > 200) disp_y = 198;

				
				if (disp_x>240) gravity = gravity - gravityDelta;
				else gravity = -15;

				speed = speed - gravityDelta;
				// Speed never drops below 10, so the sprite keeps moving left.
				if (speed < 10) speed=10;
								
			}

			// The sprite may go 50 pixels above the top before it ends, so it fully clears the
			// screen.
			if (disp_x<0 || disp_y<-50){
				disping=false;
				dispend=true;


				//once off screen, randomly send reel symbols flying
				if(Settings.getPayoutPercent()<90){
					// Below 90 percent payout, reels 1 to 4 each have a 1 in 3 chance of flying.
					// Otherwise only reels 3 and 4 do.
					for (int i=1; i<5; i++){
						if(rand(3)==0) Settings.reels.bigsymbol[i].flying(Reels.KIND[Reels.WILD]);
					}
				} else{

					for (int i=3; i<5; i++){
						if(rand(3)==0) Settings.reels.bigsymbol[i].flying(Reels.KIND[Reels.WILD]);
					}
				}
			
			}
		}

	}

	/**
	 * dispend is left unchanged here.
	 */
	public void dispOff(){

		disping=false;
		pt=0;

	}

	public Point getCenter(){

		return new Point((int)disp_x,(int)disp_y);
		
	}

	public void draw(Graphics g){


		if (disping == true){

			// The source x of pat*93 picks the frame column in the sprite sheet.
			g.drawPixmap(Assets.fairy,	 (int)(disp_x-disp_w/2),  (int)(disp_y-disp_h/2)
					, (pat*(int)disp_w) + 0, 0
					, (int)disp_w, (int)disp_h
					,(int)disp_w,(int)disp_h);
			
			// The effect sheet is indexed by delay across (150 px cells) and by pat down (100 px
			// cells).
			g.drawPixmap(Assets.fairyeffect , (int)(disp_x-disp_w/2)+10,  (int)(disp_y-disp_h/2)+20

					, (delay*150) +0,  (pat*100) +0
					, 150, 100
					,150,100);



		}
	}
	
	
	public void drawmini(Graphics g){


		if (disping == true){

			g.drawPixmap(Assets.fairy,	 (int)(disp_x-disp_w/2),  (int)(disp_y-disp_h/2)
					, (pat*(int)disp_w) + 0, 0
					, (int)disp_w, (int)disp_h
					,(int)disp_w/3,(int)disp_h/3);
			
			g.drawPixmap(Assets.fairyeffect , (int)(disp_x-disp_w/2)+10,  (int)(disp_y-disp_h/2)+20

					, (delay*150) +0,  (pat*100) +0
					, 150, 100
					,150/3,100/3);



		}
	}

	//non-negative random number below value
private static int  rand(int value){
	// The unsigned shift clears the sign bit, so the result is 0 to value-1. A value of 0 throws
	// ArithmeticException.
	return (rand.nextInt()>>>1)%value;
	}

}
