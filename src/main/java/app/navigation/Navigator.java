package app.navigation;

import app.probes.ProbeListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** Screen navigation of a host: its queue, whether it runs, and the probe listeners it calls. */
public class Navigator {
    public boolean active;
    public final NavigationQueue queue;
    public final CopyOnWriteArrayList<ProbeListener> listeners = new CopyOnWriteArrayList<>();

    public Navigator(NavigationQueue queue) {
        this.queue = queue;
    }
}
