/* PENDING compile stand-in for src/main/java/app/navigation/ListRouteSupplier.java, owned by H6 */
package app.navigation;

import java.util.List;
import java.util.function.Supplier;

public final class ListRouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final List items;

    public ListRouteSupplier(CaptchaListener listener, List items, int id) {
        this.id = id;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("pending");
    }
}
