package app.binding;

import java.util.function.Consumer;

/**
 * One value of a screen property (text, visibility, enabled, loading...). post() keeps the value and
 * hands it to the bound view, if any; a view bound later gets the last posted value.
 */
public class LiveValue {
    private Object value;
    private boolean posted;
    private Consumer<Object> sink;

    public void post(Object value) {
        this.value = value;
        this.posted = true;
        if (sink != null) {
            sink.accept(value);
        }
    }

    public Object get() {
        return value;
    }

    public void bind(Consumer<Object> sink) {
        this.sink = sink;
        if (posted) {
            sink.accept(value);
        }
    }
}
