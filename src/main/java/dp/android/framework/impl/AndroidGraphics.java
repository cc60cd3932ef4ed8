/*
 * Draws rectangles and bitmap regions onto the shared framebuffer through one Canvas. Every layout
 * x is shifted right by 44 so the 480-wide layout sits centred in the 568-wide frame. Bitmaps load
 * from assets through FileIO and come back as AndroidPixmap. The Paint and both Rects are reused
 * on every call, so all drawing must stay on one thread.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import dp.android.framework.FileIO;
import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws onto the framebuffer. Layout x is moved right by the 44 px margin.
 */
public class AndroidGraphics implements Graphics {
	/**
	 * 44 = (568 - 480) / 2, the margin on each side of the layout.
	 */
	static final int MARGIN = 44;

	private final FileIO fileIO;
	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();

	public AndroidGraphics(FileIO fileIO, Bitmap frameBuffer) {
		this.fileIO = fileIO;
		this.canvas = new Canvas(frameBuffer);
	}

	/** RGB565 is asked for; an image with transparent pixels keeps them (ARGB8888). */
	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		try (InputStream in = fileIO.readAsset(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it cannot decode, and that becomes an exception
			// instead of a Pixmap with no bitmap.
			if (bitmap == null) throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Right and bottom are passed as x + 44 + width - 1 and y + height - 1, so x 0, y 0, width
		// 10, height 5 gives the canvas 44, 0, 53, 4.
		canvas.drawRect(x + MARGIN, y, x + MARGIN + width - 1, y + height - 1, paint);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		// The destination size equals the source size, so nothing is scaled.
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x + MARGIN, y, x + MARGIN + dstWidth, y + dstHeight);
		// The cast means only pixmaps made by newPixmap can be drawn. srcRect is scaled to fill
		// dstRect, so a 32 x 32 source drawn 64 x 64 at x 10 covers framebuffer x 54 to 118.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}
}
