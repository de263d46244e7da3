package app.functions;

import app.driver.PhoneSearchPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * A presenter's step, chosen by kind. Kind 22: the search-by-phone query (Optional) to the search
 * in the current mode; a failed search finds nothing.
 */
public final class PresenterFunction implements Function<Object, Single<List>> {
    public final Object presenter;
    public final int kind;

    public PresenterFunction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Single<List> apply(Object query) {
        PhoneSearchPresenter search = (PhoneSearchPresenter) presenter;
        return search.searchModel.search(search.searchType, (String) ((Optional) query).orElse(""))
                .onErrorReturnItem(Collections.emptyList());
    }
}
