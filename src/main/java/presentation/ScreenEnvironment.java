/*
 * Gathers what a presenter needs from its context and the driver graph. That is the app-wide
 * default preferences, the graph's clock, the screen providers, and a container for subscriptions
 * kept while the screen lives.
 */
package presentation;

import android.content.Context;
import android.preference.PreferenceManager;

import core.DriverComponent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerHolder;

import util.Clock;
import util.KeyValueStore;

/** What a presenter runs with: the app's preferences, clock, main-thread scheduler and providers. */
public final class ScreenEnvironment {
    public final Context context;
    public final KeyValueStore preferences;
    public final Clock clock;
    public final ScreenProviders providers;
    /** Streams attached for the screen's lifetime. */
    public final CompositeDisposable attached = new CompositeDisposable();

    public ScreenEnvironment(Context context, DriverComponent component) {
        this.context = context;
        // Reads the application context's default preferences, so every screen reads and writes
        // the same store.
        this.preferences = new KeyValueStore(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
        this.clock = component.clock();
        this.providers = new ScreenProviders(context);
    }

    /**
     * Builds a new wrapper on each call over the separate "map" preferences file.
     */
    public KeyValueStore mapPreferences() {
        return new KeyValueStore(context.getApplicationContext().getSharedPreferences("map", Context.MODE_PRIVATE));
    }

    public Scheduler mainScheduler() {
        return SchedulerHolder.mainThreadScheduler;
    }

    /** Keeps the stream subscribed while the screen lives. */
    public void attach(Observable<?> stream) {
        // The subscription joins attached, so disposing or clearing that container ends it;
        // emitted values are ignored.
        attached.add(stream.subscribe());
    }
}
