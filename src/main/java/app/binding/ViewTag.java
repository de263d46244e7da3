package app.binding;

import android.view.View;

import java.util.function.Function;

/** A property's factory that finds its view in the screen's view tree by tag. */
public final class ViewTag implements Function<Object, Object> {
    public final String tag;

    public ViewTag(String tag) {
        this.tag = tag;
    }

    @Override
    public Object apply(Object root) {
        return ((View) root).findViewWithTag(tag);
    }
}
