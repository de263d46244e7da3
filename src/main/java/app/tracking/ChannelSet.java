package app.tracking;

import app.events.Holder;

/** Shows the channel choice for a holder; each choice runs its action. */
public interface ChannelSet {
    void show(Holder holder, Runnable first, Runnable second, Runnable third);
}
