package app.profilefactories;

import android.view.View;


import java.util.function.Function;

/**
 * Views of the profile edit.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class ProfileFieldFactories implements Function<Object, Object> {
    public final int kind;

    public ProfileFieldFactories(int kind) {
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
                return "photo";
            case 27:
                return "photoButton";
            case 28:
                return "nameInput";
            case 29:
                return "licenseInput";
            default:
                return null;
        }
    }
}
