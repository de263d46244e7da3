package driverscreens;

import java.util.List;

import tls.TlsConfig;

import transitions.Transition;

/** A screen that lists items to pick one from; selection is the picked item. */
public class ListPresenter {
    public final TlsConfig context;
    public final List items;
    public Object selection;
    public Transition backTransition;

    public ListPresenter(TlsConfig context, List items) {
        this.context = context;
        this.items = items;
    }
}
