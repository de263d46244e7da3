package app.device;

import app.trip.SearchMode;
import app.ui.actions.IndexedAdapter;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

/**
 * The search model of the search-by-phone screen: an empty query finds nothing without asking the
 * server; any other goes through the adapter chain.
 */
public final class DeviceIdProvider {
    public final IndexedAdapter adapter;
    public final int kind;

    public DeviceIdProvider(IndexedAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public Single<List> search(SearchMode mode, String query) {
        if (query == null || query.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        return adapter.search(mode, query);
    }
}
