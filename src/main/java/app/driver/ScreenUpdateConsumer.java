/*
 * Applies wallet screen updates from several streams, one behaviour per kind, by posting
 * PaymentCommand values or setting WalletPresenter state. It reports a failed payment, shows the
 * transfer action, builds the section list from a DriverAccount, sets the balance, and tracks the
 * card accounts, reloading the presenter when they change.
 */
package app.driver;

import app.commands.PaymentCommand;
import app.commands.WalletItem;
import app.messages.DriverAccount;
import app.payment.EntryKind;
import app.payment.Money;
import app.payment.RolloutAssignmentEntry;
import app.paymentmethods.PaymentOptions;
import app.presenter.Presenter;
import app.state.SeenItemsTracker;
import app.streams.StreamFunction;
import app.types.AccountType;
import app.wallet.WalletSection;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScreenUpdateConsumer implements Consumer {
    public final int kind;
    public final WalletPresenter presenter;

    public ScreenUpdateConsumer(WalletPresenter walletPresenter, int kind) {
        this.kind = kind;
        this.presenter = walletPresenter;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                {
                    PaymentCommand command = PaymentCommand.HIDE_PAYMENT_PROCESSING_DIALOG;
                    Presenter presenter = this.presenter;
                    // The processing dialog is hidden first, then the error is shown; the input
                    // value is not read.
                    presenter.post(command);
                    presenter.post(PaymentCommand.SHOW_PAYMENT_ERROR);
                    return;
                }
            case 1:
                {
                    DriverAccount it = (DriverAccount) t;
                    Presenter presenter = this.presenter;
                    presenter.postWithData(PaymentCommand.SHOW_TRANSFER_ACTION, it.transferAction);
                    return;
                }
            case 2:
                {
                    DriverAccount it = (DriverAccount) t;
                    WalletPresenter presenter = this.presenter;
                    ArrayList entries = it.entries;
                    EntryKind payout = EntryKind.PAYOUT;
                    // A null entries list means no payout section; otherwise the scan stops at the
                    // first PAYOUT entry.
                    boolean hasPayout = false;
                    if (entries != null) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            if (((RolloutAssignmentEntry) iterator.next()).kind == payout) {
                                hasPayout = true;
                                break;
                            }
                        }
                    }
                    SeenItemsTracker tracker = presenter.itemTracker;
                    // The tracker is updated before allSeen is read, so the payout badge reflects
                    // these entries.
                    tracker.update(entries);
                    boolean allSeen = tracker.allSeen;
                    boolean stripePayout = it.stripePayoutEnabled;
                    ArrayList items = new ArrayList<>();
                    // Payment methods always come first and history always comes last. Example:
                    // one PAYOUT entry, unseen items and the flag off give PAYMENT_METHODS, PAYOUT
                    // marked new, TRANSACTION_HISTORY.
                    items.add(new WalletItem(WalletSection.PAYMENT_METHODS, false));
                    if (hasPayout) {
                        items.add(new WalletItem(WalletSection.PAYOUT, !allSeen));
                    }
                    // A separate payout section follows when the account's flag for it is set; it
                    // never carries a new mark.
                    if (stripePayout) {
                        items.add(new WalletItem(WalletSection.PAYOUT_STRIPE, false));
                    }
                    items.add(new WalletItem(WalletSection.TRANSACTION_HISTORY, false));
                    presenter.postWithData(PaymentCommand.SET_ITEMS, items);
                    return;
                }
            case 3:
                {
                    Optional it = (Optional) t;
                    // An empty Optional sets the balance to null.
                    this.presenter.setBalance((Money) it.orElse(null));
                    return;
                }
            default:
                {
                    Optional it = (Optional) t;
                    WalletPresenter presenter = this.presenter;
                    boolean present = it.isPresent();
                    List list = null;
                    if (present) {
                        PaymentOptions paymentAccountsState = (PaymentOptions) it.get();
                        presenter.accounts = paymentAccountsState.accounts;
                        Map paymentMethodsMap = paymentAccountsState.accountsByType;
                        if (paymentMethodsMap != null) {
                            Map cardPaymentMethods = (Map) paymentMethodsMap.get(AccountType.BY_CARD);
                            if (cardPaymentMethods != null) {
                                // The card map's values are flattened and mapped by StreamFunction
                                // kinds 11 and 12 into one list. With no type map or no card
                                // entry, the list stays null.
                                list = (List) cardPaymentMethods.values().stream().flatMap(new StreamFunction(11))
                                        .map(new StreamFunction(12)).collect(Collectors.toList());
                            }
                        }
                        List previous = presenter.cardAccountList;
                        // Reloads only when an earlier list existed and differs by List.equals,
                        // which compares elements in order. Example: previous [x] and new [x, y]
                        // reload; a first emission, whose previous list is null, does not.
                        if (previous != null && !previous.equals(list)) {
                            presenter.reload();
                        }
                    } else {
                        presenter.accounts = null;
                    }
                    // The new list is stored even when empty or null, so an absent value also
                    // resets the comparison base and the following present value will not reload.
                    presenter.cardAccountList = list;
                    return;
                }
        }
    }
}
