/*
 * Title screen. update() advances the shared Settings.splash fade and five Fairy sprites, and any
 * touch-down inside the play area switches to a new GameScreen. present() draws the title
 * background, then the fairies, then the splash fade on top. resume() reloads the background
 * image, disposing of any earlier copy, re-arms the fairies and starts the music. dispose() stops
 * the music and frees the image.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

//============================================================================
// TitleScreen.java 		タイトルスクリーン
//============================================================================
public class TitleScreen extends Screen {
	int pat;
	/**
	 * fairy[0] uses the full-size title motion and drawing, while indices 1..4 use the mini
	 * variants.
	 */
	Fairy fairy[] = new Fairy[5];

	//---------------------------------------------------
	// コンストラクタ
	//---------------------------------------------------
	public TitleScreen(Game game) {
		super(game);
		int i;
		for (i = 0; i < 5; i++) {
			fairy[i] = new Fairy();
		}
	}

	//---------------------------------------------------
	// 更新
	//---------------------------------------------------
	@Override
	public void update(float deltaTime) {
		int i;
		
		// スプラッシュ移動
		Settings.splash.move();

		pat += 1;
		fairy[0].moveintitle();
		for (i = 1; i < 5; i++) {
			fairy[i].moveintitlemini();
		}


		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched here but not used.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for(i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			if(event.type == Input.TouchEvent.TOUCH_DOWN) {
				// 全画面
				if(inBounds(event, 0, 0, 480, 320)) {
					// The method returns right after switching screens, so no further touch events
					// are handled by this screen.
					game.setScreen(new GameScreen(game));

					if (Settings.soundEnabled) Assets.se01.play(1);
					return;
				}
			}
		}
	}

	//---------------------------------------------------
	// 四角判定
	//---------------------------------------------------
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		// The 44-px shift matches the -44 offset used when drawing. With strict comparisons, a
		// touch counts only for x 45..522 and y 1..318.
		x += 44;
		if(event.x > x && event.x < x + width - 1 && 
				event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	//---------------------------------------------------
	// 描画
	//---------------------------------------------------
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		int i;
		
		// 背景
		g.drawPixmap(Assets.datasbase, -44, 0, 0, 0, 480 + 88, 320);
		fairy[0].draw(g);
		for (i = 1; i < 5; i++) fairy[i].drawmini(g);

		// スプラッシュ描画
		Settings.splash.draw(g);
	}

	//---------------------------------------------------
	// 再開 (すべて作り直し)
	//---------------------------------------------------
	@Override
	public void resume() {
		Graphics g = game.getGraphics();

		// datas
		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}
		// RGB565 stores no alpha channel, which is enough for this opaque full-screen background.
		Assets.datasbase = g.newPixmap("title.png",
				Graphics.PixmapFormat.RGB565);
	
			// Only fairy[0] and indices 1 and 2 are re-armed here, although all five are moved and
			// drawn.
			fairy[0].setEffectInTitle(0);
			int i;
			for (i = 1; i < 3; i++) {
				fairy[i].setEffectInTitlemini(i);
			}		

		// BGM
		if (Settings.soundEnabled) {
			Assets.bgm1.play();
		}
	}

	//---------------------------------------------------
	// 一時停止
	//---------------------------------------------------
	@Override
	public void pause() {}

	//---------------------------------------------------
	// 解放 (すべて解放)
	//---------------------------------------------------
	@Override
	public void dispose() {
		// Stops the title music before the background image is released.
		Assets.bgm1.stop();

		// datas
		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}
	}

}
