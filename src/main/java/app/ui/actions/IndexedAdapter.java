package app.ui.actions;

import app.trip.SearchMode;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A step of the phone search in front of the next one (another IndexedAdapter or the
 * SearchSource): kind 19 asks the source, 20 writes vehicle numbers in capitals, other kinds pass
 * the query on.
 */
public final class IndexedAdapter {
    public final Object next;
    public final int kind;

    public IndexedAdapter(Object next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    public Single<List> search(SearchMode mode, String query) {
        if (kind == 19) {
            return (Single) ((app.search.SearchSource) next).search(mode, query);
        }
        String asked = kind == 20 && mode == SearchMode.BY_VEHICLE_NUMBER ? query.toUpperCase(Locale.ROOT) : query;
        return ((IndexedAdapter) next).search(mode, asked);
    }
}
