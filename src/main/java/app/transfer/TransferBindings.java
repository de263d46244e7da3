package app.transfer;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the money transfer; kind 22 is the item chosen in the item chooser.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class TransferBindings implements Function<Object, Object> {
    public final int kind;

    public TransferBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 22:
                return in;
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 0:
                return "notes";
            case 1:
                return "info";
            case 2:
                return "sendButton";
            default:
                return null;
        }
    }
}
