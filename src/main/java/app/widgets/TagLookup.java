package app.widgets;

import android.view.View;

import io.reactivex.rxjava3.functions.Function;

/**
 * Finds a widget's view in the host's view tree by its tag.
 */
public final class TagLookup implements Function<Object, Object> {
    public final String tag;

    public TagLookup(String tag) {
        this.tag = tag;
    }

    @Override
    public Object apply(Object host) {
        return ((View) host).findViewWithTag(tag);
    }
}
