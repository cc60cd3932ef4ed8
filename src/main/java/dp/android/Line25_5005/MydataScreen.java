/*
 * Shows a five-page statistics viewer: each page is a full background image loaded into the shared
 * static Assets.datasbase, and on the first three pages counters from Settings arrays are drawn
 * over it as bitmap digits. resume resets to page 0 and loads its image, update turns pages on
 * touch-down in the left or right half, and present draws the current image plus that page's
 * numbers. Stepping before page 0 or past page 4 switches to GameScreen. LoadAsset disposes the
 * previous image before loading, so only one page image is held at a time, and dispose frees it
 * when the screen ends.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {
	
	  /**
	   * Current page, 0 to 4 while the screen is shown; update keeps it in that range, since
	   * leaving the range switches screens and resets it to 0.
	   */
	  int page = 0;
	public MydataScreen(Game game) {
		super(game);
  
	
	}
	

    
	
	  /**
	   * Maps page 0 to 2 to mydata1.png to mydata3.png, 3 to odds.png and 4 to payline.png.
	   * Disposing the old pixmap first keeps the replaced image from staying loaded;
	   * Assets.datasbase is also filled by OtherAppScreen, so the image freed here may come from
	   * that screen.
	   */
	  private void LoadAsset(int state){
		  Graphics g = game.getGraphics();

		  if(Assets.datasbase != null){
		   	  Assets.datasbase.dispose();  
		  }
		  
		   switch(state){
		   case 0:
		    	Assets.datasbase = g.newPixmap("mydata1.png", Graphics.PixmapFormat.RGB565);             
			    break;
		   case 1:
		    	Assets.datasbase = g.newPixmap("mydata2.png", Graphics.PixmapFormat.RGB565);             
			    break;
		   case 2:
		    	Assets.datasbase = g.newPixmap("mydata3.png", Graphics.PixmapFormat.RGB565);             
			    break;
		   case 3:
		    	Assets.datasbase = g.newPixmap("odds.png", Graphics.PixmapFormat.RGB565);             
			    break;
		   case 4:
		    	Assets.datasbase = g.newPixmap("payline.png", Graphics.PixmapFormat.RGB565);             
			    break;
		    
		   }

	  }	  	  
	  

	@Override
	public void update(float deltaTime) {

		// These advance before touch handling, so they still run in a frame that leaves this
		// screen.
		Settings.credithelpup.move(game);
		Settings.splash.move();
		
	    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	    // The key events are fetched and dropped, so keys do nothing on this screen.
	    game.getInput().getKeyEvents();
	    int len = touchEvents.size();	 
		    for(int i = 0; i < len; i++) { 
		        Input.TouchEvent event = touchEvents.get(i);
		        // touch down
		        if(event.type == 0 ) {

				
				// Left half goes back one page. Example: on page 0 page becomes -1, so the screen
				// switches to GameScreen with se02 and the return skips any remaining events;
				// otherwise se01 plays and the new page's image is loaded.
				if (inBounds(event, 0, 0, 240, 320) ) {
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
				    
				    LoadAsset(page);
				}
				
				// Right half goes forward; stepping from page 4 to 5 leaves for GameScreen the
				// same way.
				if (inBounds(event, 240, 0, 240, 320) ) {
				    page++;
				    if(page > 4){
				    	page = 0;
				    	game.setScreen(new GameScreen(game));
				    	if(Settings.soundEnabled)
						   Assets.se02.play(1);
				    	return;
				    }
  				    if(Settings.soundEnabled)
					  Assets.se01.play(1);
				    
				    LoadAsset(page);
				}

			
		     }
		 }
		 
	}


	
	/**
	 * Hit test with strict bounds and every region moved 44 units right, matching the -44 offset
	 * used when drawing. Example: (0, 0, 240, 320) accepts x 45 to 282 and y 1 to 318.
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

  	    // Copies a 568x320 region of the page image starting 44 pixels left of the screen edge.
  	    g.drawPixmap(Assets.datasbase, -44, 0, 0, 0, 568, 320);
  	    
  	    // Only pages 0 to 2 overlay numbers; pages 3 and 4 show just their image.
  	    switch(page){
  	    
  	    case 0:
 
  	    	// Row 70 is datasNormal[1] plus datasDouble[7], row 94 the sum of datasNormal[2],
  	    	// datasDouble[8] and the [1] entry of the bonus, scatter and wild arrays, and row 118
  	    	// that sum as a whole percent of the row 70 value via getpercent.
  	    	drawNumber(g, num2str(Settings.datasNormal[1] + Settings.datasDouble[7],8), 150, 70);
  	    	drawNumber(g, num2str(Settings.datasNormal[2] + Settings.datasDouble[8] + Settings.datasBonusGame[1] +
  	    																			   Settings.datasScatterGame[1] +
  	    																			   Settings.datasWildGame[1],8), 150, 94);
    	    drawNumber(g,num2str(getpercent(Settings.datasNormal[2] + Settings.datasDouble[8] + Settings.datasBonusGame[1] +
   	    																 Settings.datasScatterGame[1] +
   	    																 Settings.datasWildGame[1], Settings.datasNormal[1] + Settings.datasDouble[7]),6), 150, 118);
  	    	
    	    // The left column below repeats the datasNormal counters and their ratio; the right
    	    // column pairs entries [0] and [1] of datasBonusGame, datasScatterGame and
    	    // datasWildGame.
    	    drawNumber(g, num2str(Settings.datasNormal[0],8), 150, 154);
    	    drawNumber(g, num2str(Settings.datasNormal[1],8), 150, 178);
    	    drawNumber(g, num2str(Settings.datasNormal[2],8), 150, 202);
    	    drawNumber(g, num2str(Settings.datasNormal[3],8), 150, 226);
    	    drawNumber(g, num2str(getpercent(Settings.datasNormal[2], Settings.datasNormal[1]),6), 150, 250);
    	    
    	    drawNumber(g, num2str(Settings.datasBonusGame[0],8), 365, 70);
    	    drawNumber(g, num2str(Settings.datasBonusGame[1],8), 365, 94);

    	    drawNumber(g, num2str(Settings.datasScatterGame[0],8), 365, 148);
    	    drawNumber(g, num2str(Settings.datasScatterGame[1],8), 365, 172);

    	    drawNumber(g, num2str(Settings.datasWildGame[0],8), 365, 226);
    	    drawNumber(g, num2str(Settings.datasWildGame[1],8), 365, 250);

 
    	    
  	    	break;
  	    case 1://line data
    	    drawNumber(g, num2str(Settings.datasNormal[0],8), 150, 97);
    	    drawNumber(g, num2str(Settings.datasNormal[1],8), 150, 121);
    	    drawNumber(g, num2str(Settings.datasNormal[2],8), 150, 145);
    	    drawNumber(g, num2str(Settings.datasNormal[3],8), 150, 169);
    	    drawNumber(g, num2str(getpercent(Settings.datasNormal[2], Settings.datasNormal[1]),6), 150, 193); 
  	    	
    	    // A 3x12 grid: column i sits at x 325 + 40i (325, 365, 405) and row j at y 25 + 24j,
    	    // each cell four 8-pixel digits wide, so 32 pixels with an 8-pixel gap to the next
    	    // column.
    	    for(int i = 0; i < 3; i++){
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][0],4),  325 + i * 40, 25);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][1],4),  325 + i * 40, 49);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][2],4),  325 + i * 40, 73);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][3],4),  325 + i * 40, 97);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][4],4),  325 + i * 40, 121);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][5],4),  325 + i * 40, 145);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][6],4),  325 + i * 40, 169);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][7],4),  325 + i * 40, 193);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][8],4),  325 + i * 40, 217);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][9],4),  325 + i * 40, 241);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][10],4), 325 + i * 40, 265);
    	    drawNumber(g, num2str(Settings.datasLineYaku[i][11],4), 325 + i * 40, 289);
    	    }
    	    
  	    	break;
  	    case 2:
    	    drawNumber(g, num2str(Settings.datasDouble[0],8), 150, 73);
    	    drawNumber(g, num2str(Settings.datasDouble[1],8), 150, 97);
    	    drawNumber(g, num2str(Settings.datasDouble[2],8), 150, 121);
    	    drawNumber(g, num2str(Settings.datasDouble[3],8), 150, 145);
    	    drawNumber(g, num2str(Settings.datasDouble[4],8), 150, 169);
    	    drawNumber(g, num2str(Settings.datasDouble[5],8), 150, 193);
    	    drawNumber(g, num2str(Settings.datasDouble[6],8), 150, 217);
    	    drawNumber(g, num2str(Settings.datasDouble[7],8), 150, 241);
    	    drawNumber(g, num2str(Settings.datasDouble[8],8), 150, 265);
    	    // Ratio of datasDouble[8] to datasDouble[7], computed like the other percent rows.
    	    drawNumber(g, num2str(getpercent(Settings.datasDouble[8], Settings.datasDouble[7]),6), 150, 289);
   	    
    	    // Same grid layout as page 1, filled from datasExtraYaku.
    	    for(int i = 0; i < 3; i++){
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][0],4),  325 + i * 40, 25);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][1],4),  325 + i * 40, 49);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][2],4),  325 + i * 40, 73);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][3],4),  325 + i * 40, 97);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][4],4),  325 + i * 40, 121);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][5],4),  325 + i * 40, 145);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][6],4),  325 + i * 40, 169);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][7],4),  325 + i * 40, 193);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][8],4),  325 + i * 40, 217);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][9],4),  325 + i * 40, 241);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][10],4), 325 + i * 40, 265);
    	    drawNumber(g, num2str(Settings.datasExtraYaku[i][11],4), 325 + i * 40, 289);
    	    }   	    	    
    	    
  	    	break;  	    	
  	    	
  	    	
  	    }

		// Drawn after the page content so it sits on top.
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {
		
	}

	/**
	 * Starts at page 0 with its image, stops every listed bgm and pay track so only bgm1 can be
	 * playing afterwards, and plays bgm1 only when sound is on.
	 */
	@Override
	public void resume() {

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
	 * Stops the same tracks as resume and frees the current page image.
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
	     * Draws str left to right in 8-pixel steps: a space only advances x, and any other
	     * character takes the 8x14 cell at source x 205 + (character - '0') * 8, row 773 of
	     * Assets.reelcover, so '3' reads from x 229. str is expected to hold only digits and
	     * spaces.
	     */
	    private void drawNumber(Graphics g, String str, int x, int y) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char character = str.charAt(i);

            if (character == ' ') {
                x += 8;
                continue;
            }

                    g.drawPixmap(Assets.reelcover, x, y, 205 + (character - '0') * 8, 773, 8, 14);
                    x += 8;//width
        }
    }
	    
	    /**
	     * Right-aligns no in a field of keta characters by prefixing spaces; longer numbers are
	     * returned whole. Example: (42, 8) gives six spaces then 42.
	     */
	    private String num2str(int no,int keta)
		{
	        String temp = no + "";
	        while (temp.length() < keta)
	              temp = " " + temp;
	        
			return temp;
		}	    
	
	    /**
	     * Integer percent truncated toward zero, and 0 when divisor is 0. Example: (37, 120) gives
	     * 3700 / 120 = 30.
	     */
	    private int getpercent(int dividend,int divisor){
	    	int percent = 0;
	    	
	    	if(divisor != 0){
	    	
	    	percent = (dividend * 100) / divisor; 
	    	
	    	}
	    	return percent;
	    }
	
	
}
