package functional;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the view factories that build one view when invoked (a Kotlin lambda of the given
 * arity).
 */
public abstract class LayoutScope extends Lambda {
    protected LayoutScope(int arity) {
        super(arity);
    }
}
