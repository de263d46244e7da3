package orders;

import android.content.Context;

/** The bubble graph's orders module: the context its values are made in. */
public final class OrderRepository {
    public final Context context;

    public OrderRepository(Context context) {
        this.context = context;
    }
}
