/*
 * Supplies the full array of EntryKind constants through one shared zero-argument function object,
 * INSTANCE, created with arity 0.
 */
package app.enums;

import app.functions.LayoutScope;

import kotlin.jvm.functions.Function0;

public final class ValuesSupplier extends LayoutScope implements Function0 {
    public static final ValuesSupplier INSTANCE = new ValuesSupplier(0);

    @Override
    public final Object invoke() {
        // Enum values() returns a new array on each call, so callers may change the result without
        // touching the constants.
        return EntryKind.values();
    }

    public ValuesSupplier(int arity) {
        super(arity);
    }
}
