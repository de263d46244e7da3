package app.factories;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the top-up amount and finished order screens.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class PropertyFactory implements Function<Object, Object> {
    public final int kind;

    public PropertyFactory(int kind) {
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
            case 17:
                return "title";
            case 18:
                return "subtitle";
            case 19:
                return "amount";
            case 20:
                return "confirmButton";
            case 27:
                return "summary";
            case 28:
                return "paymentStatus";
            case 29:
                return "comment";
            default:
                return null;
        }
    }
}
