package app.event;

import app.smooth.Smoother;

/**
 * The source of a network client's events, passed through a smoother.
 */
public final class EventSource {
    public final Smoother smoother;

    public EventSource(Smoother smoother) {
        this.smoother = smoother;
    }
}
