package binding;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import widgets.Button;

/**
 * Turns a screen model's clicks and selections into the coordinator's events. The supplier gives
 * the factory that makes an event from an action and its payload.
 */
public final class EventBinder {
    public final Object owner;
    private final BiFunction<Enum, Object, Object> factory;
    private final List<Observable<Object>> sources = new ArrayList<>();

    public EventBinder(Object owner, Supplier factorySupplier) {
        this.owner = owner;
        this.factory = (BiFunction<Enum, Object, Object>) factorySupplier.get();
    }

    public void bind(Button button, Enum action) {
        sources.add(button.clicks.map(click -> factory.apply(action, null)));
    }

    public void bindMapped(Observable source, Enum action, Function mapper) {
        sources.add(((Observable<Object>) source).map(value -> factory.apply(action, mapper.apply(value))));
    }

    public Observable build() {
        return Observable.merge(sources);
    }

    /** A property's clicks become the action's events. */
    public void bindClick(app.properties.Property property, Enum action) {
        sources.add(property.clicks.map(click -> factory.apply(action, null)));
    }

    /** A toggle's changes become the action's events with the checked state. */
    public void bindToggle(app.properties.Property property, Enum action) {
        sources.add(property.changes.map(checked -> factory.apply(action, checked)));
    }

    /** Events that join the stream as they are (a dialog's results). */
    public void merge(Observable events) {
        sources.add(events);
    }
}
