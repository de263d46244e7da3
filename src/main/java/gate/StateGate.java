package gate;

/** Gate that reaches its module through the holder. */
public final class StateGate {
    public final Object holder;

    public StateGate(Object holder) {
        this.holder = holder;
    }
}
