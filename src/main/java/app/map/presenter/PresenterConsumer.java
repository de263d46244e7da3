/*
 * Rx consumer that routes events into a SearchPresenter by kind: kind 0 clears the selection, and
 * any other kind unpacks a ResultBundle and stores its optional second value as the results.
 */
package app.map.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import mvp.SearchPresenter;

import tuple.ResultBundle;

public final class PresenterConsumer implements Consumer {
    public final int kind;
    public final SearchPresenter presenter;

    public PresenterConsumer(SearchPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                this.presenter.updateSelection(null);
                return;
            default:
                ResultBundle result = (ResultBundle) o;
                final BaseSearchPresenter baseSearchPresenter = this.presenter;
                // An empty Optional sets the results to null; a present value is cast to String.
                baseSearchPresenter.setResults((String) ((Optional) result.second).orElse(null));
                return;
        }
    }
}
