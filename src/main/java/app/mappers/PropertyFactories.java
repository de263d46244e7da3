package app.mappers;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the amount entry and info form, and the profile list's tapped row.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class PropertyFactories implements Function<Object, Object> {
    public final int kind;

    public PropertyFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 13:
                return in;
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 14:
                return "title";
            case 15:
                return "amount";
            case 16:
                return "doneButton";
            case 24:
                return "title";
            case 25:
                return "subtitle";
            case 26:
                return "message";
            default:
                return null;
        }
    }
}
