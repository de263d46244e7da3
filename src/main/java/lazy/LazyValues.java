package lazy;

import java.util.function.Supplier;

/** Lazy values over their initializers: the first read runs the initializer, later reads give its value. */
public final class LazyValues {
    private LazyValues() {
    }

    public static LazyValue of(Supplier initializer) {
        return new LazyValue() {
            private boolean made;
            private Object value;

            @Override
            public synchronized Object getValue() {
                if (!made) {
                    value = initializer.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
