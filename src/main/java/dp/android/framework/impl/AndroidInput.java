/*
 * Listens on the render view from the UI thread and queues touch-downs, touch-ups and keys, which
 * the render thread drains once a frame. Both sides lock this object. Each getter returns a copy
 * and empties its buffer, so every event is delivered once, oldest first.
 */
package dp.android.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches and keys for the render thread. Touches are scaled from view
 * pixels to framebuffer pixels.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	private final List<TouchEvent> touchBuffer = new ArrayList<>();
	private final List<KeyEvent> keyBuffer = new ArrayList<>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		// Moves and other actions are consumed but not queued.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return true;
		TouchEvent touch = new TouchEvent();
		touch.type = action == MotionEvent.ACTION_DOWN ? TouchEvent.TOUCH_DOWN : TouchEvent.TOUCH_UP;
		// Scales by frame size over view size: on a view 1136 wide, getX 568 gives 568 * 568 /
		// 1136 = 284. The math is float and is truncated at the end.
		touch.x = (int) (event.getX() * AndroidGame.FRAME_WIDTH / view.getWidth());
		touch.y = (int) (event.getY() * AndroidGame.FRAME_HEIGHT / view.getHeight());
		synchronized (this) {
			touchBuffer.add(touch);
		}
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
		// Multiple-repeat key events are passed on without being queued.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE) return false;
		KeyEvent key = new KeyEvent();
		key.keyCode = keyCode;
		// Any action other than ACTION_DOWN is recorded as KEY_UP.
		key.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		synchronized (this) {
			keyBuffer.add(key);
		}
		// Returning false lets the key go on to the view's normal handling even after it is
		// queued.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = new ArrayList<>(touchBuffer);
		touchBuffer.clear();
		return events;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = new ArrayList<>(keyBuffer);
		keyBuffer.clear();
		return events;
	}
}
