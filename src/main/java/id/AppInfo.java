package id;

/** The app's build version. */
public final class AppInfo {
    public static int version = 1;

    private AppInfo() {
    }
}
