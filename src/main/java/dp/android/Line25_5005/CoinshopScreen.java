/*
 * Runs the credit shop screen. update handles touches for two back buttons, for a free-credit
 * button that grants 100 credits once per four-hour wait, and for five purchase buttons. present
 * draws the shop and, while the wait runs, a countdown. Touch coordinates are shifted by 44 to
 * match the background drawn at x -44. resume reloads the background image and restarts bgm1, and
 * dispose stops the music and frees that image.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen{

	public CoinshopScreen(Game game) {
		super(game);
		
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
			
			// Only events of type 0 are acted on. Each branch that changes screen returns at once,
			// so later events in the list are not handled after the switch.
			if(event.type == 0) {

				if(inBounds(event, 0, 280, 40, 40)
				|| inBounds(event, 440, 280, 40, 40)) {
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)Assets.se02.play(1);
					return;
				
				}else if(inBounds(event, 55, 60, 110, 115)) {
					
					long now = System.currentTimeMillis();
					
					// Before nextservicetime arrives the touch is ignored; otherwise credits are
					// added and the new deadline is saved right away.
					if(now - Settings.nextservicetime > 0){

						Settings.credit += 100;
						// next free credits after 4 hours
						Settings.nextservicetime = now + 14400000L;
						if(Settings.soundEnabled) Assets.pay.play(1);

						Settings.save(game.getFileIO(), game.getContext());
						return;
					
					}

				
				}else if(inBounds(event, 185, 60, 110, 115)) {
					
					// Each purchase button passes its product id to the game and goes back to
					// GameScreen at once.
					game.onBuyButtonClicked(Consts.SKU_1);
					game.setScreen(new GameScreen(game));
					return;

					
				
				}else if(inBounds(event, 310, 60, 110, 115)) {
					
					game.onBuyButtonClicked(Consts.SKU_2);
					game.setScreen(new GameScreen(game));
					return;
					
				
				
				}else if(inBounds(event, 55, 180, 110, 120)) {
					
					game.onBuyButtonClicked(Consts.SKU_3);
					game.setScreen(new GameScreen(game));
					return;
					
					
				}else if(inBounds(event, 185, 180, 110, 120)) {

					game.onBuyButtonClicked(Consts.SKU_4);
					game.setScreen(new GameScreen(game));
					return;
					

				}else if(inBounds(event, 310, 180, 110, 120)) {
					
					game.onBuyButtonClicked(Consts.SKU_5);
					game.setScreen(new GameScreen(game));
					return;
					
				
				}
				
			}
		}
		
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {

		// Bounds are exclusive on both sides, so a box at x 55 with width 110 accepts touches
		// where 99 < x < 208.
		x = x + 44;
		
		if(event.x > x && event.x < x + width - 1 &&
		   event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, -44, 0, 0, 0, 568, 320);
		
		//次回取得時間
		long now = System.currentTimeMillis();
		if(now - Settings.nextservicetime > 0){
			g.drawPixmap(Assets.reelcover, 92, 115, 480, 200, 50, 40);

		
		}else{
			g.drawPixmap(Assets.info, 59, 86-1, 350, 370, 117, 50, 117, 50);
			
			int left = (int)(Settings.nextservicetime - now);
			// A wait longer than the four-hour interval resets the deadline to now and saves it,
			// so the countdown never shows more than 04:00:00.
			if(left > 14400000){
				Settings.nextservicetime = now;
				Settings.save(game.getFileIO(), game.getContext());
				left = 0;
			}
			
			// Splits milliseconds into hours, minutes and seconds: for example, 3723000 gives 3723
			// s, which becomes 3 s, 2 min and 1 h, shown as 01:02:03.
			int rest = left/1000;
			int sec2 = rest%60;
			rest = rest/60;
			int minute2 =rest%60;
			rest = rest/60;
			int hour2 = rest;
			
			String strtime = num2str(hour2,2)+":"+num2str(minute2,2)+":"+num2str(sec2,2);

			drawNextTime(g, strtime, 81+4, 137+3, 8, 14);
			
		}
		

		Settings.splash.draw(g);
	}
	
	public void drawNextTime(Graphics g, String s, int x, int y, int dx, int dy) {
		
		int len = s.length();
		for(int i = 0; i < len; i++) {
			char character = s.charAt(i);
			
			// Digit glyphs sit 8 pixels apart starting at x 205 in reelcover, and ':' uses offset
			// 80, just after '9'.
			int srcx = 8 * (character - '0');
			if(character == ':'){srcx = 80;}
			
			g.drawPixmap(Assets.reelcover, x, y, 205 + srcx, 773, 8, 14);
			x += dx;
		}
		
	}
	
	public String num2str(int a, int b){
		
		// Left-pads with zeros to width b, and longer numbers are returned unchanged.
		String s = a + "";
	
		for(; s.length() < b; ){
			s = "0" + s;
		}
	
		return s;
	
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		
		Graphics g = game.getGraphics();

		Settings.splash.set();
		
		if(Assets.datasbase != null)Assets.datasbase.dispose();
		Assets.datasbase = g.newPixmap("creditshop.png", Graphics.PixmapFormat.RGB565);

		// All tracks are stopped before bgm1 starts so that music from the previous screen does
		// not keep playing.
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

		if(Settings.soundEnabled) Assets.bgm1.play();
		
	}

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

		if(Assets.datasbase != null)Assets.datasbase.dispose();
		
	}


}
