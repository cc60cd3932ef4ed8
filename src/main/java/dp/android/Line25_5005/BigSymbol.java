/*
 * Animates one enlarged symbol over a reel slot. flying starts it growing from zero height with a
 * sound, while reflying shows it at full height without one. move advances the height and the
 * animation frames on each call, and draw paints the symbol, an overlay and a frame at the slot
 * index the caller passes. Callers call move once per frame and then draw.
 */
package dp.android.Line25_5005;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class BigSymbol {

	private static Random rand =  new Random();

	private float HOLI = 400f;
    private float x = 0, y = 0, disp_x = 100f, disp_y = 100f, disp_w = 80f, disp_h = 120f;
    private float w = 0f, g = 10f, gd = 1f, s = 1f;

    /**
     * Top-left position for each of the five reels, so draw's index i must be 0 to 4.
     */
    private int[][] reelZahyo = {{20,109},{110,109},{200,109},{290,109},{380,109}};
    
    public boolean flying = false;
    public int pat = 0;
    public int wakupat = 0;
    public int type = 0;
    public int delay = 0;
    
    public BigSymbol(){

    	disp_w = 80f;
    	disp_h = 0f;
    	w = 0f;

    }

	public void init(){


		flying = false;	
    }
	
    public void flying(int type){

		this.type = type;

    	pat = 0;
    	wakupat = 0;
    	
    	delay = 0;
    	
    	flying = true;
    	w = 0f;
    	disp_h = 0f;

    	if(Settings.soundEnabled) Assets.yokoku3.play(1f);

    }
    
    public void reflying(int type){

		this.type = type;
    	
    	pat = 0;
    	wakupat = 0;
    	
    	delay = 0;
    	
    	flying = true;
    	w = 0f;
        disp_h = 120f;
    }
    
    public int getType(){

    	return type;
    
    }
    
    public boolean isFlying(){

    	return flying;
    
    }

    
    public void move(){
    	if(!flying) return;

    	// delay alternates between 0 and 1, so pat and wakupat advance on every second call.
    	// Height grows by 5 per call and reaches 120 from 0 after 24 calls.
    	delay ++;
    	if(delay > 1) delay = 0;

    	w = 0f;

    	disp_h += 5f;
        if(disp_h > 120f){
        	disp_h = 120f;
        
        }
        
        if(delay == 0){
        	pat++;
        	if(pat > 30) pat = 0;
        	wakupat ++;
        	if(wakupat > 25) wakupat = 0;
        
        }

        
    }

    public Point getCenter(){

    	return new Point((int)(disp_x + disp_w/2f),(int)(disp_y + disp_h/2f));
    
    }
    
    public void draw(Graphics g, int i){
    	if(!flying) return;

    	// symbol type values as used by Reels
    	if(type == Reels.KIND[Reels.WILD]){
        	g.drawPixmap(Assets.reel, reelZahyo[i][0], reelZahyo[i][1],400,120,80,(int)disp_h,81,(int)disp_h+1);
        
    	}else if(type == Reels.KIND[Reels.BONUS]){
        	g.drawPixmap(Assets.reel, reelZahyo[i][0], reelZahyo[i][1],80,0,80,(int)disp_h,81,(int)disp_h+1);
        
    	}else if(type == Reels.KIND[Reels.FREE]){
        	g.drawPixmap(Assets.reel, reelZahyo[i][0], reelZahyo[i][1],160,0,80,(int)disp_h,81,(int)disp_h+1);
        
    	}else if(type == Reels.KIND[Reels.SCATTER]){
        	g.drawPixmap(Assets.reel, reelZahyo[i][0], reelZahyo[i][1],240,0,80,(int)disp_h,81,(int)disp_h+1);
        
    	}else if(type == Reels.KIND[Reels.FAIRY]){
        	g.drawPixmap(Assets.reel, reelZahyo[i][0], reelZahyo[i][1],320,0,80,(int)disp_h,81,(int)disp_h+1);

    	}

    	

    	//draw rami
    	g.drawPixmap(Assets.wild, reelZahyo[i][0]-14, reelZahyo[i][1]-20, 120*(pat%5), 160*(pat/5), 120, 160*((int)(disp_h/120f)), 121, 160*((int)(disp_h/120f))+1);
    	// The overlay drawn just above uses a height of 160 times (int)(disp_h/120), which stays 0
    	// until disp_h reaches 120, so it appears only at full height. Its frame comes from pat in
    	// rows of five, so pat 7 gives source x 240 and y 160; wakupat picks this frame's cell the
    	// same way.
    	g.drawPixmap(Assets.wakudai, reelZahyo[i][0]-12, reelZahyo[i][1]-20, 119*(wakupat%5), 150*(wakupat/5), 119, 150, 110, 160);

    	
    }
    
    

	private static int rand(int x){
    	
    	// The >>>1 shift clears the sign bit, so the result lies in 0 to x-1, and x must be
    	// positive.
    	return(rand.nextInt()>>>1) % x;
    
    }
    


}
