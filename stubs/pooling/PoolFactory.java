// Stand-in for a renamed image-loader internal: a thread-safe pool that makes a new item when empty.
package pooling;

import androidx.core.util.Pools;

import java.util.function.Supplier;

public final class PoolFactory {
    private PoolFactory() {
    }

    public static Pools.Pool create(int size, Supplier factory) {
        return new Pools.SynchronizedPool(size) {
            @Override
            public Object acquire() {
                Object item = super.acquire();
                return item != null ? item : factory.get();
            }
        };
    }
}
