/*
 * Gives one credit for every ten counted seconds while credit plus win is under 50, and draws the
 * countdown. move must be called once per frame. It advances a fixed 0.016 per call rather than
 * real time, so one counted second takes about 63 calls.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

public class CreditHelpUp {
	
	private float tm;
	private int credit_up_tm;
	private boolean disping = false;
	
	public void init() {
		
		tm = 0;
		credit_up_tm = 10; 
		
	}
	
	public void move(Game game) {
		
		tm += 0.016f;
		
		// below 50 credits, one credit is added every 10 seconds
		if(Settings.credit + Settings.win >= 50){
			credit_up_tm = 10;
			disping = false;
			if(tm > 1f) tm -= 1f;
			
		
		}else{
			disping = true;

			if(tm > 1f){
				tm -= 1f;
				
				credit_up_tm--;
				// The condition is checked again before paying. The counter then restarts at 10,
				// and the save happens only in states 0 and 1.
				if(Settings.credit + Settings.win < 50 && credit_up_tm <= 0){
					credit_up_tm = 10;
	
					Settings.credit = Settings.addSettings(Settings.credit, 1);
				

					if(Settings.state == 0 || Settings.state == 1) Settings.save(game.getFileIO(), game.getContext());
				
				}
				
			}
			
		}
		

	}


	public void draw(Graphics g) {

		if(disping) drawNumber(g, num2str(credit_up_tm, 2), 174, 262);

	}

	private void drawNumber(Graphics g, String s, int x, int y) {
		int len = s.length();
		for(int i = 0; i < len; i++) {
			char character = s.charAt(i);
			int srcx = 0;
			if(character != ' '){
				srcx = 8 * (character - '0');
				g.drawPixmap(Assets.reelcover, x, y, 205 + srcx, 773, 8, 14);
			
			}
			x += 8;
			
		}
	}
	
	private String num2str(int a, int b){
		
		String s = a + "";
		for(; s.length() < b; ){
			// Pads with spaces, which drawNumber skips, so 9 is drawn one glyph to the right,
			// where the units digit of a two-digit value would be.
			s = " " + s;
		}
		
		return s;
		
	}

	public void set() {
		init();
	}

	
}
