package reactive;

import java.util.function.Predicate;

/** Kind 24: keeps list rows that were made (drops nulls). */
public final class ItemFilter implements Predicate<Object> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return item != null;
    }
}
