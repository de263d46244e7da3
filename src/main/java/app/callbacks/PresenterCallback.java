/*
 * Stores the side menu's seen keys as one newline-joined preference string and reads them back by
 * splitting. Each store is followed by a refresh signal on the presenter, so it rebuilds the menu.
 */
package app.callbacks;

import app.component.AppComponent;
import app.driver.PaymentsPresenter;
import app.prefs.CounterPreferences;
import app.signal.Signal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/**
 * A presenter's callback, chosen by kind. Kind 26: the side menu's seen entries, kept in
 * preferences under SEEN_KEY; a change is stored and the menu rebuilt.
 */
public final class PresenterCallback implements Consumer<Collection<Object>> {
    public static final String SEEN_KEY = "DRIVER_SIDE_MENU_SEEN_ITEMS";
    public final Object presenter;
    public final int kind;

    public PresenterCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    /**
     * Reaches the counter preferences through the presenter's component's parent; presenter must
     * be a PaymentsPresenter and that parent an AppComponent, else ClassCastException.
     */
    private CounterPreferences preferences() {
        AppComponent component = ((PaymentsPresenter) presenter).connectionHolder().component;
        return ((AppComponent) component.parent).counterPreferences();
    }

    /** The keys stored as seen. */
    public List<Object> load() {
        String stored = preferences().storage.preferences.getString(SEEN_KEY, "");
        List<Object> keys = new ArrayList<>();
        // An empty stored string gives no keys, not one empty key, because "".split("\n") returns
        // a single empty string.
        if (!stored.isEmpty()) {
            keys.addAll(Arrays.asList(stored.split("\n")));
        }
        return keys;
    }

    @Override
    public void accept(Collection<Object> seen) {
        StringBuilder text = new StringBuilder();
        for (Object key : seen) {
            // Keys a and b become "a\nb", with no leading newline; load splits on newlines, so a
            // key that contains one comes back as two keys.
            text.append(text.length() > 0 ? "\n" : "").append(key);
        }
        preferences().storage.editor.putString(SEEN_KEY, text.toString());
        ((PaymentsPresenter) presenter).refreshSignal.onNext(Signal.INSTANCE);
    }
}
