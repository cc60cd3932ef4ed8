/*
 * Measures frame time over 100 frames and clamps the average. It then stores the average in
 * Settings, saves the settings and moves on to the title screen.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Screen;

public class BenchMark extends Screen {

	private float[]		historyDeltaTime = new float[1000];
	private int			ptHistory = 0;
	private float		averageDeltaTime = 0f;
	
	public BenchMark(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// Input is read and dropped so that queued events do not build up while measuring.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		historyDeltaTime[ptHistory] = deltaTime;
		float sum = 0;
		// Only the first 100 slots are summed, and the average is used only once ptHistory wraps,
		// when all 100 slots hold real samples.
		for(int i = 0; i < 100; i++){
			sum += historyDeltaTime[i];
		}
		averageDeltaTime = sum/100f;
	    
		ptHistory++;
		if(ptHistory > 99){
			ptHistory = 0;

			// clamp the measured frame time to the range 0.016 .. 0.032 seconds
			if(averageDeltaTime > 0.032f) averageDeltaTime = 0.032f;
			if(averageDeltaTime < 0.016f) averageDeltaTime = 0.016f;
			Settings.averageDeltaTime = averageDeltaTime;

			Settings.save(game.getFileIO(), game.getContext());
	    	
			game.setScreen(new TitleScreen(game));

			
		}
		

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
