package dp.android.framework;

/** An image loaded from the assets. */
public interface Pixmap {
	void dispose();
}
