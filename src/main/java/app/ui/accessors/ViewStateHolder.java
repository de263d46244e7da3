package app.ui.accessors;

/** The value a screen state keeps for its view (the last one put). */
public final class ViewStateHolder {
    private Object value;

    public void put(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
