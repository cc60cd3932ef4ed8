package dp.android.framework;

/** A streamed track: play starts or goes on, stop rewinds. */
public interface Music {
	void play();

	void stop();

	void setLooping(boolean looping);

	void setVolume(float volume);
}
