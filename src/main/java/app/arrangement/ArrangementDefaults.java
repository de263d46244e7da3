package app.arrangement;

import app.inject.Provider;

/**
 * A graph entry arranged from four inputs; the first input's value is handed on.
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
        return first.get();
    }
}
