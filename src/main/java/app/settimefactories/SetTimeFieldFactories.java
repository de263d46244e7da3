package app.settimefactories;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the set-time screen.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class SetTimeFieldFactories implements Function<Object, Object> {
    public final int kind;

    public SetTimeFieldFactories(int kind) {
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
            case 3:
                return "title";
            case 4:
                return "timePicker";
            case 5:
                return "setTimeButton";
            default:
                return null;
        }
    }
}
