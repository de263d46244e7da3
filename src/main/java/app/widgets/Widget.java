package app.widgets;

import android.view.View;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A part of a screen model. Its builder finds the Android view for it in the bound host; the
 * widget then shows its value and visibility there; buttons report the view's clicks.
 */
public abstract class Widget {
    public final ScreenModel owner;
    public final Function<Object, Object> builder;
    public final Property visible = new Property();
    public final Property value = new Property();
    public final PublishSubject<Object> clicks = PublishSubject.create();

    protected Widget(ScreenModel owner, Function<Object, Object> builder) {
        this.owner = owner;
        this.builder = builder;
        owner.widgets.add(this);
    }

    public void setVisible(boolean visible) {
        this.visible.post(visible);
    }

    public void setValue(Object value) {
        this.value.post(value);
    }

    final void bind(Object host) throws Throwable {
        View view = (View) builder.apply(host);
        visible.bind(shown -> view.setVisibility(Boolean.FALSE.equals(shown) ? View.GONE : View.VISIBLE));
        render(view);
    }

    /** Shows the value on the view. */
    protected abstract void render(View view);
}
