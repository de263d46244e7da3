/*
 * Feeds the side menu in two roles. As a one-argument function it turns the balance-visibility
 * flag into a balance stream. As a six-argument function it turns the latest value of each menu
 * source into the list of MenuRow objects. PaymentsPresenter.onStart uses one instance inside
 * switchMap for the flag and another as the combineLatest combiner. The combiner also writes
 * presenter.hintEnabled, which PaymentsPresenter.onEvent reads before counting a hint display.
 */
package app.driver;

import app.balance.BalanceRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function6;

import app.state.SeenItemsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Maps the balance-visibility flag to a balance stream, and builds the side menu's rows from its
 * six sources (balance, update flag, profile, ladder, credit, refresh).
 */
public final class BalanceMapper implements Function6, Function {
    public final PaymentsPresenter presenter;

    public BalanceMapper(PaymentsPresenter receiver) {
        presenter = receiver;
    }

    @Override
    public Object apply(Object o) {
        Boolean visible = (Boolean) o;
        PaymentsPresenter presenter = this.presenter;
        BalanceRepository balanceSource = presenter.balanceSource;
        // This runs under switchMap, so when the flag turns false the repository subscription is
        // dropped. The balance slot then falls back to an empty Optional, which makes the CREDIT
        // row show the credit value instead.
        return visible.booleanValue() ? balanceSource.observe().map(new MenuFunctions(23)) : Observable.just(Optional.empty());
    }

    @Override
    public Object apply(Object balance, Object updateFlag, Object profile, Object ladder, Object credit, Object refresh) {
        PaymentsPresenter presenter = this.presenter;
        SeenItemsTracker seen = presenter.menuCache;
        Optional ladderTier = (Optional) ladder;
        // The ladder hint shows while the driver has a tier and it was shown fewer than 10 times.
        presenter.hintEnabled = ladderTier.isPresent() && presenter.hintStore != null
                && ((app.prefs.CounterPreferences) presenter.hintStore.preferences).getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT") < 10;
        Optional balanceText = (Optional) balance;
        List<MenuRow> rows = new ArrayList<>();
        // Rows follow enum declaration order. The refresh argument carries nothing to show; each
        // of its emissions only makes combineLatest call this method again.
        for (MenuItem2 item : MenuItem2.values()) {
            Optional detail;
            switch (item) {
                case PROFILE: detail = (Optional) profile; break;
                case LADDER: detail = ladderTier; break;
                case CREDIT: detail = balanceText.isPresent() ? balanceText : (Optional) credit; break;
                case UPDATE_AVAILABLE:
                    // A null or false update flag leaves the row out rather than showing it empty.
                    if (!Boolean.TRUE.equals(updateFlag)) {
                        continue;
                    }
                    detail = Optional.empty();
                    break;
                default: detail = Optional.empty();
            }
            rows.add(new MenuRow(item, (String) detail.orElse(null), seen.isNew(item.name()),
                    item == MenuItem2.LADDER && presenter.hintEnabled));
        }
        return rows;
    }
}
