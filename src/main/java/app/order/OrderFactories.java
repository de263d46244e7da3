package app.order;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the finished order screen.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class OrderFactories implements Function<Object, Object> {
    public final int kind;

    public OrderFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 0:
                return "paymentMethod";
            case 1:
                return "rating";
            case 2:
                return "submitButton";
            default:
                return null;
        }
    }
}
