package app.navigation;

import android.app.Activity;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The screens built for the router and not closed yet, under their request codes. An Activity
 * opened for a code takes the screen built for it (the newest one not yet shown) in onCreate;
 * the screen's close hands its result to whoever opened it.
 */
public final class ScreenStack {
    private static final ArrayList<Entry> open = new ArrayList<>();
    private static int nextCode = 1;
    /** The activity of the screen shown last; screens it opens start from it. */
    public static Activity foreground;

    private ScreenStack() {
    }

    private static final class Entry {
        final int code;
        final Object screen;
        final Consumer<Object> onResult;
        boolean shown;

        Entry(int code, Object screen, Consumer<Object> onResult) {
            this.code = code;
            this.screen = screen;
            this.onResult = onResult;
        }
    }

    /**
     * Opens a screen for its result: factory builds it, it waits here under a request code, and
     * opener starts the page that shows it for that code. Emits the result the screen closes with
     * (none when it closes without one).
     */
    public static Maybe<Object> result(Supplier<?> factory, Consumer<Object> opener) {
        return Maybe.create(emitter -> {
            Object screen = factory.get();
            int code = open(screen, result -> {
                if (result == null) emitter.onComplete();
                else emitter.onSuccess(result);
            });
            opener.accept(code);
        });
    }

    /** Registers a built screen; its result (or null) goes to onResult when it closes. */
    public static synchronized int open(Object screen, Consumer<Object> onResult) {
        int code = nextCode++;
        open.add(new Entry(code, screen, onResult));
        return code;
    }

    /** The newest screen not yet shown, marked shown; null when none waits. */
    public static synchronized Object takePending() {
        for (int i = open.size() - 1; i >= 0; i--) {
            Entry entry = open.get(i);
            if (!entry.shown) {
                entry.shown = true;
                return entry.screen;
            }
        }
        return null;
    }

    /** Closes the screen and hands its result to its opener. */
    public static void finish(Object screen, Object result) {
        Entry found = null;
        synchronized (ScreenStack.class) {
            int i = newest(screen);
            if (i >= 0) found = open.remove(i);
        }
        if (found != null) found.onResult.accept(result);
    }

    /**
     * The index of the screen's newest entry, -1 when it has none. Newest first: a screen that
     * opened a picker for itself is registered twice. Called holding the class's lock.
     */
    private static int newest(Object screen) {
        for (int i = open.size() - 1; i >= 0; i--) {
            if (open.get(i).screen == screen) return i;
        }
        return -1;
    }

    /**
     * Closes a page's screen with no result as the page is destroyed. A page destroyed to be made
     * anew (a rotation) leaves its screen waiting again instead, for the new page to take.
     */
    public static void close(Activity page, Object screen) {
        if (!page.isChangingConfigurations()) {
            finish(screen, null);
            return;
        }
        synchronized (ScreenStack.class) {
            int i = newest(screen);
            if (i >= 0) open.get(i).shown = false;
        }
    }

    /** The newest screen of the given type not yet shown, marked shown; null when none waits. */
    public static synchronized <T> T takePending(Class<T> type) {
        for (int i = open.size() - 1; i >= 0; i--) {
            Entry entry = open.get(i);
            if (!entry.shown && type.isInstance(entry.screen)) {
                entry.shown = true;
                return type.cast(entry.screen);
            }
        }
        return null;
    }
}
