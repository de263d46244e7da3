package app.navigation;

import app.probes.ProbeListener;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Screen navigation of a host: its queue, whether it runs, and the probe listeners it calls. */
public class Navigator extends CaptchaListener {
    public boolean active;
    public final NavigationQueue queue;
    public final CopyOnWriteArrayList<ProbeListener> listeners = new CopyOnWriteArrayList<>();

    public Navigator(NavigationQueue queue) {
        super(null);
        this.queue = queue;
    }

    /**
     * Opens a screen for owner: screenFactory builds it, it waits in ScreenStack under a request
     * code, and pageOpener starts the page that shows it for that code. Emits the result the
     * screen closes with (none when it closes without one).
     */
    public Maybe<Object> open(Object owner, Supplier<?> screenFactory, Consumer<Object> pageOpener) {
        return ScreenStack.result(screenFactory, pageOpener);
    }
}
