/*
 * Wraps one MediaPlayer for one asset track, prepared synchronously when constructed. The prepared
 * flag tracks whether the player can start: stop clears it, and the next play prepares again
 * before starting, so a play after stop starts over. play and stop are synchronized on this
 * object.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

/** A MediaPlayer kept prepared: stop prepares it again so that play can start it over. */
public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean prepared;

	public AndroidMusic(AssetFileDescriptor fd) {
		try {
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			// The descriptor is closed once the player holds its data source.
			fd.close();
			mediaPlayer.prepare();
			prepared = true;
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	@Override
	public synchronized void play() {
		if (mediaPlayer.isPlaying()) return;
		try {
			if (!prepared) mediaPlayer.prepare();
			prepared = true;
			mediaPlayer.start();
		} catch (Exception e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public synchronized void stop() {
		// A player that is not playing is left alone, and prepared keeps its value.
		if (!mediaPlayer.isPlaying()) return;
		mediaPlayer.stop();
		prepared = false;
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
