/*
 * Loads every image and sound into the static Assets fields on the first update and sets all music
 * to loop at full volume. It then loads Settings, starts the credit help display and the sun-moon
 * effect, and moves on to TitleScreen or BenchMark. The other lifecycle methods do nothing.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        // Every image is loaded in RGB565, a 16-bit format with no alpha channel.
        Assets.base            = g.newPixmap("base.png", PixmapFormat.RGB565);
        Assets.baseDouble      = g.newPixmap("basedouble.png", PixmapFormat.RGB565);
        Assets.reel            = g.newPixmap("reel.png", PixmapFormat.RGB565);
        Assets.reelcover       = g.newPixmap("reelcover.png", PixmapFormat.RGB565);
        Assets.wild            = g.newPixmap("wild.png", PixmapFormat.RGB565);
        Assets.wakudai         = g.newPixmap("wakudai.png", PixmapFormat.RGB565);
        Assets.fairy           = g.newPixmap("fairy.png", PixmapFormat.RGB565);
        Assets.fairyeffect     = g.newPixmap("fairyeffect.png", PixmapFormat.RGB565);
        Assets.asciismall      = g.newPixmap("asciismall.png", PixmapFormat.RGB565);
        Assets.asciibig        = g.newPixmap("asciibig.png", PixmapFormat.RGB565);
        Assets.info            = g.newPixmap("info.png", PixmapFormat.RGB565);

        // The first two fields are crossed over: bgm1 holds BGM_02 and bgm2 holds BGM_01.
        Assets.bgm1    = game.getAudio().newMusic("BGM_02.ogg");
        Assets.bgm2    = game.getAudio().newMusic("BGM_01.ogg");
        Assets.bgm3    = game.getAudio().newMusic("BGM_03.ogg");
        Assets.bgm4    = game.getAudio().newMusic("BGM_04.ogg");
        Assets.bgm5    = game.getAudio().newMusic("BGM_05.ogg");
        Assets.bgm6    = game.getAudio().newMusic("BGM_06.ogg");
        Assets.bgm7    = game.getAudio().newMusic("BGM_07.ogg");
        Assets.bgm8    = game.getAudio().newMusic("BGM_08.ogg");
        Assets.bgm9    = game.getAudio().newMusic("BGM_09.ogg");

        Assets.bgm1.setLooping(true);     
        Assets.bgm1.setVolume(1f);               
        Assets.bgm2.setLooping(true);     
        Assets.bgm2.setVolume(1f);               
        Assets.bgm3.setLooping(true);     
        Assets.bgm3.setVolume(1f);               
        Assets.bgm4.setLooping(true);     
        Assets.bgm4.setVolume(1f);               
        Assets.bgm5.setLooping(true);     
        Assets.bgm5.setVolume(1f);               
        Assets.bgm6.setLooping(true);     
        Assets.bgm6.setVolume(1f);               
        Assets.bgm7.setLooping(true);     
        Assets.bgm7.setVolume(1f);               
        Assets.bgm8.setLooping(true);     
        Assets.bgm8.setVolume(1f);               
        Assets.bgm9.setLooping(true);     
        Assets.bgm9.setVolume(1f);               

        // PAY_01.ogg is loaded twice, as looping music here and as a one-shot sound in Assets.pay
        // below.
        Assets.pay1    = game.getAudio().newMusic("PAY_01.ogg");
        Assets.pay1.setLooping(true);     
        Assets.pay1.setVolume(1f);               
        Assets.pay2    = game.getAudio().newMusic("PAY_02.ogg");
        Assets.pay2.setLooping(true);     
        Assets.pay2.setVolume(1f);               

        Assets.hit1      = game.getAudio().newSound("HIT_01.ogg");
        Assets.hit2      = game.getAudio().newSound("HIT_02.ogg");
        Assets.hit3      = game.getAudio().newSound("HIT_03.ogg");
        Assets.hit4      = game.getAudio().newSound("HIT_04.ogg");
        Assets.hit5      = game.getAudio().newSound("HIT_05.ogg");
        Assets.hit6      = game.getAudio().newSound("HIT_06.ogg");

        Assets.pay      = game.getAudio().newSound("PAY_01.ogg");


        Assets.se01      = game.getAudio().newSound("SE_01.ogg");
        Assets.se02      = game.getAudio().newSound("SE_02.ogg");
        Assets.se03      = game.getAudio().newSound("SE_03.ogg");
        Assets.se04      = game.getAudio().newSound("SE_04.ogg");
        Assets.se05      = game.getAudio().newSound("SE_05.ogg");
        Assets.se06      = game.getAudio().newSound("SE_06.ogg");
        Assets.start01   = game.getAudio().newSound("START_01.ogg");
        Assets.stop01    = game.getAudio().newSound("STOP_01.ogg");
        Assets.fan1    = game.getAudio().newSound("FAN_01.ogg");
        Assets.fan2    = game.getAudio().newSound("FAN_02.ogg");
        Assets.fan3    = game.getAudio().newSound("FAN_03.ogg");
        Assets.yokoku1    = game.getAudio().newSound("YOKOKU_01.ogg");
        Assets.yokoku2    = game.getAudio().newSound("YOKOKU_02.ogg");
        Assets.yokoku3    = game.getAudio().newSound("YOKOKU_03.ogg");
        Assets.yokoku4    = game.getAudio().newSound("YOKOKU_04.ogg");
        Assets.yokoku5    = game.getAudio().newSound("YOKOKU_05.ogg");
        Assets.yokoku6    = game.getAudio().newSound("YOKOKU_06.ogg");

        // This runs before the lines below that use Settings fields and averageDeltaTime.
        Settings.load(game.getFileIO(),game.getContext());

        Settings.credithelpup.set();

        Settings.sunmoon.setEffect();

		//benchmark unless the measured frame time is in range
        if (Settings.averageDeltaTime<=0.048f && Settings.averageDeltaTime>=0.016f) game.setScreen(new TitleScreen(game));
        else game.setScreen(new BenchMark(game));
  
    }

    @Override
    public void present(float deltaTime) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
