package services;

/**
 * Makes the threads that the app's background work runs on.
 */
public final class ThreadFactory {
}
