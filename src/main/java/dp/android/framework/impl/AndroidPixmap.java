package dp.android.framework.impl;

import android.graphics.Bitmap;

import dp.android.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	/**
	 * Package-private so AndroidGraphics can draw it; once dispose recycles it, it must not be
	 * drawn again.
	 */
	final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void dispose() {
		bitmap.recycle();
	}
}
