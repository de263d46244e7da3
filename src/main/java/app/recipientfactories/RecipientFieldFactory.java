package app.recipientfactories;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the recipient search.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class RecipientFieldFactory implements Function<Object, Object> {
    public final int kind;

    public RecipientFieldFactory(int kind) {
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
            case 29:
                return "title";
            default:
                return null;
        }
    }
}
