package dp.android.Line25_5005;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class OtherAppScreen extends Screen {
	
	  /**
	   * Stays 0: both corner buttons reset it and leave the screen as soon as it moves off 0.
	   */
	  int page = 0;
	public OtherAppScreen(Game game) {
		super(game);
  
	
	}
	

    
	
	  /**
	   * state is ignored; other.png is always loaded, after disposing whatever image
	   * Assets.datasbase held, which may be a MydataScreen page.
	   */
	  private void LoadAsset(int state){
		  Graphics g = game.getGraphics();

		  if(Assets.datasbase != null){
		   	  Assets.datasbase.dispose();  
		  }
		  
		  Assets.datasbase = g.newPixmap("other.png", Graphics.PixmapFormat.RGB565);             

	  }	  	  
	  

	@Override
	public void update(float deltaTime) {

		Settings.credithelpup.move(game);
		Settings.splash.move();		
		
	    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	    game.getInput().getKeyEvents();
	    int len = touchEvents.size();	 
		    for(int i = 0; i < len; i++) { 
		        Input.TouchEvent event = touchEvents.get(i);
		        // touch down
		        if(event.type == 0 ) {

				
				// Bottom-left button (x 45 to 142, y 271 to 318 after the shift): page drops to
				// -1, so it always returns to GameScreen with se02.
				if (inBounds(event, 0, 270, 100, 50) ) {
				    page--;
				    if(page < 0){
				    	page = 0;
				    	game.setScreen(new GameScreen(game));
				    	if(Settings.soundEnabled)
						   Assets.se02.play(1);
				    	return;
				    }
				    if(Settings.soundEnabled)
					  Assets.se01.play(1);
				}
				
				// Bottom-right button (x 425 to 522): page rises to 1, above the single page, so
				// it also returns to GameScreen.
				if (inBounds(event, 380, 270, 100, 50) ) {
				    page++;
				    if(page > 0){
				    	page = 0;
				    	game.setScreen(new GameScreen(game));
				    	if(Settings.soundEnabled)
						   Assets.se02.play(1);
				    	return;
				    }
  				    if(Settings.soundEnabled)
					  Assets.se01.play(1);
				}
				
				// Link cells are 200x36, in two columns at x 31 and 244 and six rows at y 60 +
				// 36k; with strict bounds the first cell takes x 76 to 273 and y 61 to 94, so
				// neighbouring cells never overlap. The arrow checks run first, so a tap where the
				// bottom-left button overlaps the lowest left cell (y 271 to 274) leaves the
				// screen instead of opening a link.
				if (inBounds(event, 31, 60, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.SlotThePharaoh"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    // With no app for store links the tap does nothing. The return ends event
				    // handling, so one touch opens at most one listing.
				    return;
				}

				if (inBounds(event, 31, 96, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.GoldenLion"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}

				if (inBounds(event, 31, 132, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.MischievousCatPeter"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 31, 168, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.WheelOfFortune"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 31, 204, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line50_5001"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 31, 240, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line25_5004"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}

				// Right column: same cell size, x 289 to 486 after the shift, rows as on the left.
				if (inBounds(event, 244, 60, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line8_9008"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 244, 96, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line8_9007"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 244, 132, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line8_9006"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 244, 168, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line8_9005"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}

				if (inBounds(event, 244, 204, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line8_9003"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}
				
				if (inBounds(event, 244, 240, 200, 36) ) {
					
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=dp.android.Line8_9004"));

				    try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) { }
				    return;
				}

				
			
		     }
		 }
		 
	}


	
	/**
	 * Same shifted strict hit test as MydataScreen, moving each region 44 units right to match the
	 * -44 draw offset.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if(event.x > x + 44 && event.x < x + width + 44 - 1 &&
				event.y > y && event.y < y + height - 1) 
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		
		Graphics g = game.getGraphics();

  	    // Draws a 568x320 region of other.png starting 44 pixels left of the screen edge.
  	    g.drawPixmap(Assets.datasbase, -44, 0, 0, 0, 568, 320);
  	    

		Settings.splash.draw(g);
	}

	@Override
	public void pause() {
		

	}

	/**
	 * Reloads other.png on every resume; every listed bgm and pay track is stopped and bgm1
	 * restarts only when sound is enabled.
	 */
	@Override
	public void resume() {

		game.getGraphics();
        Settings.splash.set();
		page = 0;
   	    LoadAsset(page);
		
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();	
		Assets.bgm4.stop();	
		Assets.bgm5.stop();	
		Assets.bgm6.stop();	
		Assets.bgm7.stop();
		Assets.bgm8.stop();
		Assets.bgm9.stop();	
		Assets.pay1.stop();	
		Assets.pay2.stop();			
		
		if(Settings.soundEnabled)
		   Assets.bgm1.play();		
		
	}

	/**
	 * Stops the same tracks as resume and frees the link image held in Assets.datasbase.
	 */
	@Override
	public void dispose() {
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();	
		Assets.bgm4.stop();	
		Assets.bgm5.stop();	
		Assets.bgm6.stop();	
		Assets.bgm7.stop();
		Assets.bgm8.stop();
		Assets.bgm9.stop();	
		Assets.pay1.stop();		
		Assets.pay2.stop();			
		
		if(Assets.datasbase != null)
		  Assets.datasbase.dispose();
	}
	
	    /**
	     * Same bitmap-digit drawing as MydataScreen: spaces advance 8 pixels, and digits read the
	     * 8x14 cell at 205 + digit * 8 on row 773 of Assets.reelcover.
	     */
	    private void drawNumber(Graphics g, String str, int x, int y) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char character = str.charAt(i);

            if (character == ' ') {
                x += 8;
                continue;
            }

            int srcX = 0;
            int srcWidth = 0;
                    srcX =  character -'0';
                    srcX = 205 + srcX * 8;
                    srcWidth = 8;
                    g.drawPixmap(Assets.reelcover, x, y, srcX, 773, srcWidth, 14);
                    x += 8;//width
        }
    }
	    
	    /**
	     * Left-pads with spaces to keta characters, for example (7, 4) gives three spaces then 7.
	     */
	    private String num2str(int no,int keta)
		{
	        String temp = no + "";
	        while (temp.length() < keta)
	              temp = " " + temp;
	        
			return temp;
		}	    
	
	    /**
	     * Truncated integer percent, 0 for a zero divisor; for example (1, 3) gives 100 / 3 = 33.
	     */
	    private int getpercent(int dividend,int divisor){
	    	int percent = 0;
	    	
	    	if(divisor != 0){
	    	
	    	percent = (dividend * 100) / divisor; 
	    	
	    	}
	    	return percent;
	    }
	
	
}
