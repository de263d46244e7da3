package app.events;

import app.presentation.base.BasePresenter;
import app.widgets.Widget;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a screen's input streams; each value becomes an event through the factory (type,
 * payload). build() merges them into one stream.
 */
public final class ActionBuilder {
    public final BasePresenter presenter;
    public final BiFunction<Enum, Object, Object> factory;
    private final List<ObservableSource<Object>> sources = new ArrayList<>();

    public ActionBuilder(BasePresenter presenter, BiFunction<Enum, Object, Object> factory) {
        this.presenter = presenter;
        this.factory = factory;
    }

    /** A click of the widget gives an event of the type with payload TRUE. */
    public void addClicks(Widget widget, Enum type) {
        addEvents(widget.clicks, type);
    }

    public void addEvents(Observable<?> values, Enum type) {
        sources.add(values.map(value -> factory.apply(type, value)));
    }

    public void addMapped(Observable<?> values, Enum type, Function mapper) {
        sources.add(values.map(value -> factory.apply(type, mapper.apply(value))));
    }

    /** Values that already are events. */
    public void addActions(Observable<?> events) {
        sources.add(events.map(event -> (Object) event));
    }

    public Observable<Object> build() {
        return Observable.merge(sources);
    }
}
