package app.selectionfactories;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the done and selection screens; kind 10 makes an option's row text.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class SelectionFactories implements Function<Object, Object> {
    public final int kind;

    public SelectionFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 10:
                return String.valueOf(in);
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 2:
                return "title";
            case 3:
                return "rows";
            case 4:
                return "confirmToggle";
            case 5:
                return "title";
            case 6:
                return "primaryButton";
            case 7:
                return "secondaryButton";
            case 8:
                return "hint";
            case 9:
                return "options";
            default:
                return null;
        }
    }
}
