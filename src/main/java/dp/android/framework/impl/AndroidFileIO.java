/*
 * Opens asset files by name for reading through the AssetManager; a missing file throws
 * IOException, and the caller must close each stream.
 */
package dp.android.framework.impl;

import android.content.res.AssetManager;

import dp.android.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO {
	private final AssetManager assets;

	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}
}
