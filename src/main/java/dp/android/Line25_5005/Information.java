/*
 * Shows a text message in one of two modes, chosen in set. Type 0 slides a framed banner with
 * small text in from the left, holds it at x=0, and after fadeoff() slides it out to the right.
 * Type 1 blinks large centred text for 59 steps and then hides it. move advances the state on
 * every second call and draw renders according to type. Both text routines map digits and
 * uppercase letters to cells of a glyph sheet.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Information {

	private static Random rand = new Random(); 
	private float x = 0.0f;
	private float y = 0.0f;		
	private float waku_x ;		
	private float waku_y ;		
	private float waku_w = 480.0f;
	private float waku_h = 71.0f;
	private float w = 0.0f;
	private int lampMusk = 0;
	private int time=0;
	
	private boolean disping = false;
	private boolean fadeoff=false;
	private String str="";
	public int pat=0;
	public int wakupat=0;        //frame animation pattern
	public int type=0;          
	public int delay=0;         //frame delay counter
	private float disp_x;         
	private float disp_y;         
	private float disp_w;         
	private float disp_h;         

	public Information(){

		disp_x =-disp_w;  
		disp_y =50;  
		disp_w =80;  
		disp_h =0;  
		w=0;
		time=0;
		
	}

	/**
	 * Hides the information display.
	 */
	public void init(){
		disping = false;

	}

	//type=0 CREDITHELP
	//type=1 MANNAKA

	public void set(String str ,int type){ 

		this.type= type;
		time=0;
		this.str=str;
		// The banner starts one width off the left edge (-480), and at 40 per step it reaches 0
		// after 12 steps.
		disp_x =-waku_w;  
		disp_y =20;  
		pat=0;        
		wakupat=0;           
		delay=0;
		disping = true;
		fadeoff=false;
		w=0;
		disp_h=0;

	}

	public void fadeoff(){
		fadeoff = true; 
	}

	public int getType(){
		return type;
	}

	public boolean isdisping(){
		return disping;
	}

	public void move(){

		if (disping == true){

			// delay alternates between 1 and 0, and all movement happens on the calls where it
			// returns to 0.
			if(++delay > 1){

				delay=0;

			}

			if(delay==0) lampMusk++;
			
			if (type==0){
				if(!fadeoff){

					if(delay==0){


						disp_x = disp_x + 40;

						if (disp_x > 0) disp_x = 0;

						if(++wakupat > 3) wakupat=0;

					}
				} else{

					if(delay==0){

						disp_x = disp_x + 40;

						// From x=0, the banner needs 13 steps (to 520) before it passes 480 and
						// hides.
						if (disp_x > 480) disping = false;

						if(++wakupat > 3) wakupat=0;

					}
				}
			} else if (type==1){
				if(delay==0){
					time++;
					// The message is hidden after 59 steps, which is about 118 calls to move.
					if(time>58){
						time=0;
						disping = false;
					}
				}
			}
		}
	}
	public Point getCenter(){

		return new Point((int)(disp_x+disp_w/2),(int)(disp_y+disp_h/2));

	}

	public void draw(Graphics g){

		if (disping == true){
			if(type==0){
				
				g.drawPixmap(Assets.info, (int)disp_x, (int)disp_y,0,wakupat * (int)waku_h, (int)waku_w, (int)waku_h);

				drawAsciiSmall(g,str,(int)disp_x,(int)disp_y);
			} else{
				//blink the big text
				if((time%10)<5)	drawAsciiBig(g,str,0,140);
			}
		}
	}


	public void drawAsciiBig(Graphics g, String str,int x,int y){

		int w = 43;
		int h= 46;
		int length=str.length();
		int art;
		
		// At most 26 characters are drawn.
		if (length>26) length=26;

		// The text is centred on a 480-wide line with a 21 px advance, for example 10 characters
		// start at (480-210)/2 = 135.
		x=x+((480-(length*21))/2);
		
		for(int i=0; i< length;i++){

			art = str.charAt(i);
			
			if (art!=0x20){

				//letters follow the digits in the glyph sheet
				if(art>=0x41) art=(art-0x41)+10;
				else art=art-0x30;

				g.drawPixmap(Assets.asciibig, x, y, (art%11)*w, (art/11)*h,w, h, 21, 46);
				}
			x+=21;
		}
	}

	public void drawAsciiSmall(Graphics g, String str,int x,int y){

		int w = 30;
		int h= 32;
		int length=str.length();
		int art;

		if (length>26) length=26;

		x=x+((480-(length*15))/2);
		// The text is centred vertically in the 71 px frame: (71-16)/2 = 27.
		y=y+((int)waku_h-16)/2;
		
		for(int i=0; i< length;i++){

			art = str.charAt(i);
			

			if (art!=0x20){

				if(art>=0x41) art=(art-0x41)+10;
				else art=art-0x30;

				// The small sheet has 16 columns of 30x32 cells, drawn at half size, 15x16.
				g.drawPixmap(Assets.asciismall, x, y, (art%16)*w, (art/16)*h,w, h, 15, 16);
			}
			

			x+=15;
		}
	}

	private static int  rand(int value){
		return (rand.nextInt()>>>1)%value;
	}

}
