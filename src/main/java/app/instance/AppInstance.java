package app.instance;

/**
 * The running app, as the app-level graph holds it.
 */
public final class AppInstance {
}
