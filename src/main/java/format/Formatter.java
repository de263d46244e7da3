package format;

import java.util.function.Function;

/** Turns an item into the text a joined list shows; kind 19 is a URL of a merged DoH record. */
public final class Formatter implements Function<Object, String> {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        return String.valueOf(item);
    }
}
