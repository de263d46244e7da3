package app.map.presenter;

import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import properties.PropertyModel;

/**
 * One property of a screen's model: a value, whether it shows, and its clicks. Its widget is found
 * in the screen's view by the extractor (a view, or a widgets.ViewWidget); the
 * value is shown there as text.
 */
public class ValueProperty {
    public final PropertyModel model;
    public final Function extractor;
    public Object value;
    public boolean visible = true;
    public final PublishSubject<Object> clicks = PublishSubject.create();
    public View widget;

    public ValueProperty(PropertyModel model, Function extractor) {
        this.model = model;
        this.extractor = extractor;
        if (model != null) {
            model.properties.add(this);
        }
    }

    public void setValue(Object value) {
        this.value = value;
        show();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        show();
    }

    /** Finds the widget in the view and shows the kept state there. */
    public void bind(Object view) {
        Object found = extractor == null ? null : extractor.apply(view);
        widget = found instanceof View ? (View) found : viewOf(found);
        if (widget != null) {
            widget.setOnClickListener(v -> clicks.onNext(this));
        }
        show();
    }

    public Observable<Object> clicks() {
        return clicks;
    }

    protected void show() {
        if (widget == null) {
            return;
        }
        widget.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (widget instanceof TextView && value != null && !(value instanceof kb.DrawableIcon)) {
            ((TextView) widget).setText(String.valueOf(value));
        }
    }

    private static View viewOf(Object widget) {
        return widget instanceof widgets.ViewWidget ? ((widgets.ViewWidget) widget).widgetView : null;
    }
}
