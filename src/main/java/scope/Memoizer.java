package scope;

import lazy.LazyValue;

import provider.ValueProvider;

/** Scoped providers: a memoized provider asks its source once and keeps the value. */
public final class Memoizer {
    private Memoizer() {
    }

    public static Memo memoize(ValueProvider source) {
        return new Memo(source);
    }

    /** A provider that asks its source once; it is read as a provider or as a lazy value. */
    public static final class Memo implements ValueProvider, LazyValue {
        private final ValueProvider source;
        private boolean made;
        private Object value;

        Memo(ValueProvider source) {
            this.source = source;
        }

        @Override
        public synchronized Object get() {
            if (!made) {
                value = source.get();
                made = true;
            }
            return value;
        }

        @Override
        public Object getValue() {
            return get();
        }
    }
}
