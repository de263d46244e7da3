package app.streams;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/**
 * Stream steps of the wallet: kind 11 streams a collection's items, kind 12 takes a card
 * account's id.
 */
public final class StreamFunction implements Function {
    public final int kind;

    public StreamFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 11:
                return ((Collection) input).stream();
            default:
                return ((Map) input).get("id");
        }
    }
}
