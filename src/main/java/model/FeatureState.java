package model;

/** A feature's state: whether it is active and its current result. */
public final class FeatureState {
    public final boolean active;
    public final Object result;

    public FeatureState(boolean active, Object result) {
        this.active = active;
        this.result = result;
    }
}
