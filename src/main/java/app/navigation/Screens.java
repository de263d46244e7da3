package app.navigation;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Completable;

/**
 * The screens opened and not yet closed, by the id their Activity is started with (the request
 * code, also put in the intent under EXTRA_ID); the Activity finds its screen here.
 */
public final class Screens {
    public static final String EXTRA_ID = "app.screen.id";
    private static final SparseArray<Object> open = new SparseArray<>();
    private static int lastId = 100;

    private Screens() {
    }

    public static synchronized int add(Object screen) {
        int id = ++lastId;
        open.put(id, screen);
        return id;
    }

    public static synchronized Object get(int id) {
        return open.get(id);
    }

    public static synchronized void remove(int id) {
        open.remove(id);
    }

    /** Completes when the screen closes. */
    public static Completable closed(Object screen) {
        if (screen instanceof app.mvp.BasePresenter) {
            return ((app.mvp.BasePresenter) screen).closed;
        }
        if (screen instanceof app.presentation.BasePresenter) {
            return ((app.presentation.BasePresenter) screen).closed;
        }
        return ((app.presentation.Request) screen).closed;
    }
}
