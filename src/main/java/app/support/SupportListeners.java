package app.support;

import app.presentation.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Item taps of the support screen's lists into their click streams: kind 0 the item list, 1 the
 * social list.
 */
public final class SupportListeners implements Consumer<Object> {
    public final BasePresenter presenter;
    public final int kind;

    public SupportListeners(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        ScreenStateHolder state = (ScreenStateHolder) presenter.state;
        switch (kind) {
            case 0:
                state.itemList.clicks.onNext(item);
                break;
            case 1:
                state.socialList.clicks.onNext(item);
                break;
            default:
                throw new IllegalStateException("SupportListeners kind " + kind);
        }
    }
}
