package dp.android.Line25_5005;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "dp.android.Line25_5005";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "7";
    public static final int VERSION_CODE = 14;
}
