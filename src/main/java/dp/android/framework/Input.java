package dp.android.framework;

import java.util.List;

/**
 * Touches and keys since the last call, oldest first. Touch x and y are framebuffer pixels
 * (0..567, 0..319).
 */
public interface Input {
	class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;

		public int type;
		public int x, y;
	}

	class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	List<TouchEvent> getTouchEvents();

	List<KeyEvent> getKeyEvents();
}
