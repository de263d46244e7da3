/*
 * Keeps one process-wide EmojiLoader that configure sets and get reads, and load runs its
 * Runnable.
 */
package emoji;

/** Loads the emoji data once configured with a loader. */
public final class EmojiLoader {
    private static volatile EmojiLoader instance;

    public final Runnable loader;
    /**
     * Set only after the Runnable returns, so a loader that throws leaves this false.
     */
    public volatile boolean loaded;

    public EmojiLoader(Runnable loader) {
        this.loader = loader;
    }

    public static void configure(EmojiLoader loader) {
        instance = loader;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiLoader get() {
        return instance;
    }

    public final void load() {
        loader.run();
        loaded = true;
    }
}
