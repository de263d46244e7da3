package app.mvp.core;

import android.view.ViewGroup;

/**
 * The part of the host's layout a presenter's views are put into.
 */
public final class ViewContainer {
    public final ViewGroup root;

    public ViewContainer(ViewGroup root) {
        this.root = root;
    }
}
