package api;

/** Options of a parameter set. */
public final class ParameterOptions {
    public final Object mode;

    public ParameterOptions(Object mode) {
        this.mode = mode;
    }
}
