/*
 * Creates Music and Sound objects from asset files for the activity. Each Music gets its own
 * MediaPlayer, while every Sound shares the one SoundPool made here, so at most 20 effects play at
 * once. A file that cannot be opened surfaces as a RuntimeException naming it.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import dp.android.framework.Audio;
import dp.android.framework.Music;
import dp.android.framework.Sound;

import java.io.IOException;

/** Music streams from the assets through MediaPlayer; sounds go through one SoundPool. */
public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Makes the hardware volume keys adjust the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool.Builder().setMaxStreams(20)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
	}

	@Override
	public Music newMusic(String fileName) {
		try {
			// The descriptor stays open here; AndroidMusic closes it once the player holds its
			// data source.
			return new AndroidMusic(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		// try-with-resources closes the descriptor after load, and the id that load returns, at
		// priority 1, is what AndroidSound later plays.
		try (AssetFileDescriptor fd = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(fd, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
