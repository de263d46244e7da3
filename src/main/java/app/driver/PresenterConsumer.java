/*
 * A consumer with three behaviours chosen by kind, all acting on a PaymentsPresenter. Kind 0 posts
 * each computed row list as SET_MENU_ITEMS, kind 1 reloads the menu tracker from the connection's
 * entries, and any other kind clears the tracker. Kind 1 and the default push refreshSignal after
 * changing the tracker, because the rows' new flags are only recomputed when a combineLatest
 * source emits.
 */
package app.driver;

import app.commands.MenuCommand;
import app.messages.DriverAccount;
import app.signal.Signal;
import app.state.SeenItemsTracker;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class PresenterConsumer implements Consumer {
    public final int kind;
    public final PaymentsPresenter presenter;

    public PresenterConsumer(PaymentsPresenter paymentsPresenter, int kind) {
        this.kind = kind;
        this.presenter = paymentsPresenter;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                {
                    List list = (List) t;
                    MenuCommand command = MenuCommand.SET_MENU_ITEMS;
                    this.presenter.postWithData(command, list);
                    return;
                }
            case 1:
                {
                    PaymentsPresenter presenter = this.presenter;
                    ArrayList entries = ((DriverAccount) presenter.connectionHolder().connection).entries;
                    // The tracker is updated before the refresh so the rebuilt rows read the new
                    // entries.
                    presenter.menuCache.update(entries);
                    presenter.refreshSignal.onNext(Signal.INSTANCE);
                    return;
                }
            default:
                {
                    PaymentsPresenter presenter = this.presenter;
                    SeenItemsTracker menuCache = presenter.menuCache;
                    ((LinkedList) menuCache.pending).clear();
                    ((HashMap) menuCache.seen).clear();
                    // With pending and seen emptied and allSeen set, the following rebuild reads
                    // the cleared state.
                    menuCache.allSeen = true;
                    presenter.refreshSignal.onNext(Signal.INSTANCE);
                    return;
                }
        }
    }
}
