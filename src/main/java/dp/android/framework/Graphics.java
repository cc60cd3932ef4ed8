package dp.android.framework;

/**
 * Draws into the 568 x 320 framebuffer. x is in layout pixels (480 wide): layout x 0 lands at
 * framebuffer x 44, so x -44 is the framebuffer's left edge.
 */
public interface Graphics {
	enum PixmapFormat {
		RGB565
	}

	Pixmap newPixmap(String fileName, PixmapFormat format);

	/** Fills width x height pixels at x, y; color is an Android ARGB int. */
	void drawRect(int x, int y, int width, int height, int color);

	void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	/** Draws the source rect scaled to dstWidth x dstHeight. */
	void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight);
}
