/*
 * A supplier that reads the current value of a shared AtomicInteger, takes the URL at that
 * position and returns what the mapper produces for it. The index is only read here, never
 * advanced, so whatever shares the counter decides which URL is used. Both kinds behave
 * identically.
 */
package app.dns;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class RotatingSourceSupplier implements Supplier {
    public final List urls;
    public final int kind;
    /**
     * The counter is shared with other code; this class reads it but never changes it.
     */
    public final AtomicInteger index;
    public final Function mapper;

    public RotatingSourceSupplier(ArrayList urls, AtomicInteger index,
                                  Function mapper, int kind) {
        this.kind = kind;
        this.urls = urls;
        this.index = index;
        this.mapper = mapper;
    }

    @Override
    public final Object get() throws Throwable {
        switch(this.kind) {
            case 0:
                // An index outside the list throws IndexOutOfBoundsException. For example, with
                // three server bases the index must be 0, 1 or 2.
                int i = this.index.get();
                Object obj = this.urls.get(i);
                return ((Function) this.mapper).apply(obj);
            default:
                int i2 = this.index.get();
                Object obj2 = this.urls.get(i2);
                return ((Function) this.mapper).apply(obj2);
        }
    }
}
