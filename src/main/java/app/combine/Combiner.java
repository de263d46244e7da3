package app.combine;

import app.inject.Provider;

/**
 * Joins two or three inputs into one graph entry; the first input's value is handed on.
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
        return first.get();
    }
}
