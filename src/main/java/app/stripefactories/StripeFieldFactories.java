package app.stripefactories;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the Stripe Connect status.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class StripeFieldFactories implements Function<Object, Object> {
    public final int kind;

    public StripeFieldFactories(int kind) {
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
            case 21:
                return "title";
            case 22:
                return "message";
            case 23:
                return "note";
            case 24:
                return "stripeButton";
            case 25:
                return "alreadyHaveButton";
            default:
                return null;
        }
    }
}
