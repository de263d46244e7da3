package app.presentation;

import app.domain.SearchType;
import app.events.DialogChoice;
import app.events.SearchEvent;
import app.screen.ActionHolder2;

import java.util.function.Supplier;

/** The event a dialog button yields: 25 and 26 pick the recipient search type; 9 and 27 only close. */
public final class ActionFactory implements Supplier<Object> {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 25:
                return new ActionHolder2(SearchEvent.CHANGE_SEARCH_TYPE, SearchType.BY_PHONE);
            case 26:
                return new ActionHolder2(SearchEvent.CHANGE_SEARCH_TYPE, SearchType.BY_VEHICLE_NUMBER);
            default:
                // The button only closes its dialog.
                return null;
        }
    }
}
