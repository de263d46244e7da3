package app.sorting;

import java.util.function.Function;

/** Gives an item's sort key; kind 29 sorts by the item's text. */
public final class SortKeyFunction implements Function<Object, String> {
    public final int kind;

    public SortKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        return String.valueOf(item);
    }
}
