package app.support;

import java.util.function.Supplier;

/** The route of a picker screen (kind 3 the profile picker); ready says whether it may answer at once. */
public final class Flow implements Supplier<Object> {
    public final int kind;
    public final Object owner;
    public final boolean ready;

    public Flow(int kind, Object owner, boolean ready) {
        this.kind = kind;
        this.owner = owner;
        this.ready = ready;
    }

    @Override
    public Object get() {
        return "picker/" + kind;
    }
}
