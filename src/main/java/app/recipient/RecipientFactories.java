package app.recipient;

import android.view.View;

import app.trip.Contact;

import java.util.function.Function;

/**
 * Views of the recipient search and schedule confirm; kind 5 makes a found recipient's row text, kind 6 the tapped recipient.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class RecipientFactories implements Function<Object, Object> {
    public final int kind;

    public RecipientFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 5:
                return ((Contact) in).label + "\n" + ((Contact) in).detail;
            case 6:
                return in;
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 0:
                return "searchTypeButton";
            case 1:
                return "searchInput";
            case 2:
                return "contactsButton";
            case 3:
                return "emptyState";
            case 4:
                return "results";
            case 16:
                return "title";
            case 17:
                return "message";
            case 18:
                return "confirmButton";
            case 19:
                return "contactButton";
            default:
                return null;
        }
    }
}
