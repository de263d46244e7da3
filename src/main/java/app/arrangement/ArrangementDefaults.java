package app.arrangement;

import app.bus.SignalBus;
import app.coordinator.ActionBinder;
import app.coordinator.KeyedResolver;
import app.events.EntryEvents;
import app.store.EntryStore;

import app.inject.Provider;

/**
 * A graph entry arranged from four inputs: index 2 the action binder, any other index hands on the
 * first input's value.
 */
public final class ArrangementDefaults implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int index;

    public ArrangementDefaults(Provider first, Provider second, Provider third, Provider fourth, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    @Override
    public Object get() {
        // Index 2 is the child graph's action binder over its entry store, events, signals and resolver.
        if (index == 2) {
            return new ActionBinder((EntryStore) first.get(), (EntryEvents) second.get(), (SignalBus) third.get(), (KeyedResolver) fourth.get());
        }
        return first.get();
    }
}
