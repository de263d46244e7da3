package app.module;

/**
 * The network module that the app-level graph is built from.
 */
public final class NetModule {
}
