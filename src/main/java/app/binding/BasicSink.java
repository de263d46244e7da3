package app.binding;

import app.rx.Sink;
import app.ui.ViewParent;

/** A view placed in a parent, chosen by kind. */
public class BasicSink implements Sink {
    public final ViewParent parent;
    public final int kind;

    public BasicSink(ViewParent parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }
}
