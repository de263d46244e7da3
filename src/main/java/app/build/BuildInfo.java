package app.build;

/** The build's API level. */
public final class BuildInfo {
    public static final int level = android.os.Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
