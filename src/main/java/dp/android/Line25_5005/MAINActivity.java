/*
 * Entry activity: the framework starts the game on the asset-loading screen.
 */
package dp.android.Line25_5005;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
