package app.combine;

import app.bus.SignalBus;
import app.coordinator.Coordinator;
import app.events.ItemEvents;
import app.store.ItemStore;

import app.inject.Provider;

/**
 * Joins two or three inputs into one graph entry; index 13 builds the coordinator, any other index
 * hands on the first input's value.
 */
public final class Combiner implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int index;

    public Combiner(Provider first, Provider second) {
        this(first, second, null, 0);
    }

    public Combiner(Provider first, Provider second, Provider third, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public Object get() {
        // Index 13 is the child graph's coordinator of its item store, item events and signals.
        if (index == 13) {
            return new Coordinator((ItemStore) first.get(), (ItemEvents) second.get(), (SignalBus) third.get());
        }
        return first.get();
    }
}
