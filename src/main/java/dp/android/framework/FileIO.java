package dp.android.framework;

import java.io.IOException;
import java.io.InputStream;

/** Reads the files shipped with the app. */
public interface FileIO {
	InputStream readAsset(String fileName) throws IOException;
}
