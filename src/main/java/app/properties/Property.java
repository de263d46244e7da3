package app.properties;

import android.view.View;
import android.widget.TextView;

import app.binding.LiveValue;
import app.binding.ViewModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A part of a screen's view model. Its factory finds the Android view for it when the model is bound
 * (see ViewModel.bind); the property then shows its value, visibility and enabled state there and
 * reports the view's clicks on events and the user's edits on changes.
 */
public class Property {
    public final ViewModel owner;
    public final Function factory;
    public final LiveValue value = new LiveValue();
    public final LiveValue visible = new LiveValue();
    public final LiveValue enabled = new LiveValue();
    public final LiveValue loading = new LiveValue();
    /** Clicks (buttons) or values the user picked (rating). */
    public final PublishSubject<Object> events = PublishSubject.create();
    public final PublishSubject<Object> clicks = events;
    /** Values the user entered (toggles, inputs). */
    public final PublishSubject<Object> changes = PublishSubject.create();
    public View view;

    public Property(ViewModel owner, Function factory) {
        this.owner = owner;
        this.factory = factory;
        owner.properties.add(this);
    }

    public void setValue(Object value) {
        this.value.post(value);
    }

    public Object getValue() {
        return value.get();
    }

    public void setVisible(boolean visible) {
        this.visible.post(visible);
    }

    public void setEnabled(boolean enabled) {
        this.enabled.post(enabled);
    }

    /** Finds the view under root; a screen whose layout lacks it keeps the values only. */
    public void bind(View root) {
        Object found = factory.apply(root);
        if (!(found instanceof View)) {
            return;
        }
        bindView((View) found);
    }

    /** Shows the property on the given view and reports its events. */
    public void bindView(View view) {
        this.view = view;
        visible.bind(shown -> view.setVisibility(Boolean.FALSE.equals(shown) ? View.GONE : View.VISIBLE));
        // A loading view is busy: it takes no taps until the load ends.
        enabled.bind(on -> view.setEnabled(!Boolean.FALSE.equals(on) && !Boolean.TRUE.equals(loading.get())));
        loading.bind(busy -> view.setEnabled(!Boolean.TRUE.equals(busy) && !Boolean.FALSE.equals(enabled.get())));
        render(view);
    }

    /** Shows the value on the view: text for text views. */
    protected void render(View view) {
        if (view instanceof TextView) {
            value.bind(text -> ((TextView) view).setText(text == null ? null : String.valueOf(text)));
        }
    }
}
