package app.transferfields;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the money transfer.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class TransferFieldFactories implements Function<Object, Object> {
    public final int kind;

    public TransferFieldFactories(int kind) {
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
            case 25:
                return "title";
            case 26:
                return "subtitle";
            case 27:
                return "recipientName";
            case 28:
                return "recipientPhone";
            case 29:
                return "amount";
            default:
                return null;
        }
    }
}
