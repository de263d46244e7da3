package navigation;

import java.util.function.Supplier;

/** What a route gives when its page closes without a result: kind 2 gives false. */
public final class FallbackSupplier implements Supplier<Object> {
    public final NavigationRouter router;
    public final int kind;

    public FallbackSupplier(NavigationRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Boolean.FALSE;
    }
}
