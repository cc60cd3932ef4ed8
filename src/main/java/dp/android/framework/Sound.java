package dp.android.framework;

/** A short effect, played at volume 0..1. */
public interface Sound {
	void play(float volume);
}
