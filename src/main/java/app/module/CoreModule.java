package app.module;

/**
 * The core module that the app-level graph is built from.
 */
public final class CoreModule {
}
