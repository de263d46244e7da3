package app.functions;

import app.driver.PhoneSearchPresenter;
import app.driver.PreorderPresenter;
import app.mapping.SelectorFunction;
import app.trip.RequestKind;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * A presenter's step, chosen by kind. Kind 22: the search-by-phone query (Optional) to the search
 * in the current mode; a failed search finds nothing. Kind 23: the preorders of the selected kind
 * (RequestKind), the open stored orders (once loaded) or the cached offers.
 */
public final class PresenterFunction implements Function<Object, Single<List>> {
    public final Object presenter;
    public final int kind;

    public PresenterFunction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Single<List> apply(Object input) {
        if (kind == 22) {
            PhoneSearchPresenter search = (PhoneSearchPresenter) presenter;
            return search.searchModel.search(search.searchType, (String) ((Optional) input).orElse(""))
                    .onErrorReturnItem(Collections.emptyList());
        }
        PreorderPresenter preorders = (PreorderPresenter) presenter;
        if (input == RequestKind.ORDER) {
            // The stored orders once loaded (a load is started), open ones only.
            return preorders.calendarFuturePreorderStorage.observe().firstOrError()
                    .map(orders -> (List) new SelectorFunction(23).apply(orders));
        }
        return Single.just((List) preorders.offerRepository.remote.cache.store.snapshot());
    }
}
