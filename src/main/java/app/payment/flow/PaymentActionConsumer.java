/*
 * Reacts to values from a wallet top-up presenter's subscriptions. Most branches either write an
 * amount limit into the presenter or push a view action. Index 4 reads presenter.args and the card
 * repository cache, then sets selectedCard and minAmount and refreshes the view. It then
 * subscribes to a fee load whose result comes back through a new instance with index 6. Index 19
 * reorders the card accounts and reruns index 4.
 */
package app.payment.flow;

import api.messages.ApiMoney;
import api.messages.PaymentMethodType;

import app.driver.WalletTopupPresenter;
import app.payment.AuthPermit;
import app.payment.Money;

import topup.TopupArgs;

import app.payment.view.FenvibexAccountView;
import view.ViewAction;

import app.payment.pix.PixAccount;

import app.payment.fawry.FawryAccount;

import app.payment.fenvibex.FenvibexAccountEntry;

import app.payment.cards.CardDetails;
import app.payment.cards.CardItem;

import repository.CardRepository;

import util.TimeUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.Collection;
import java.util.Iterator;

/**
 * One consumer shared by many presenter subscriptions, with index choosing the action. Each index
 * expects a fixed value type: Money, Optional, ApiMoney, PixAccount, FawryAccount or
 * FenvibexAccountEntry. A different type throws ClassCastException.
 */
public final class PaymentActionConsumer implements Consumer<Object> {
    /**
     * Value 18, and any value outside 0 to 19, reaches the default branch, which subscribes to
     * Fawry.
     */
    public final int index;
    public final WalletTopupPresenter presenter;

    public PaymentActionConsumer(WalletTopupPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        WalletTopupPresenter presenter = this.presenter;
        switch (index) {
            // Indices 0, 1, 17 and the default ignore the value and only start the matching
            // payment subscription.
            case 0:
                presenter.subscribeMobileWallet(PaymentMethodType.BY_MTN);
                return;
            case 1:
                presenter.subscribeMobileWallet(PaymentMethodType.BY_MPESA);
                return;
            case 2:
                presenter.updateView(ViewAction.SHOW_BALANCE, (Money) value);
                return;
            case 3:
                // The top-up limit (maxAmount; it stood here as balance, which nothing reads). An
                // empty Optional clears it to null rather than keeping the previous one.
                presenter.maxAmount = (Money) ((Optional) value).orElse(null);
                return;
            // Ignores the value, which is why index 19 can call it with null.
            case 4: {
                TopupArgs args = presenter.args;
                Collection permits = args.methods.list(PaymentMethodType.BY_CARD, args.region);
                // Take the first card permit that has a stored card
                CardItem card = null;
                // A null permit collection, or no permit with a cached card, leaves card null.
                // That clears both selectedCard and minAmount below instead of keeping earlier
                // ones.
                if (permits != null) {
                    Iterator iterator = permits.iterator();
                    while (iterator.hasNext()) {
                        AuthPermit permit = (AuthPermit) iterator.next();
                        card = (CardItem) ((CardRepository) presenter.cardRepository.repository).cache.cards.get(permit);
                        if (card != null) {
                            break;
                        }
                    }
                }
                presenter.selectedCard = card;
                presenter.minAmount = card != null ? TimeUtils.toMoney(((CardDetails) card.details).minAmount) : null;
                presenter.updateView(ViewAction.SHOW_CARD, presenter.selectedCard);
                presenter.updateContinueState();
                // The fee load uses the card just chosen and the current topUpAmount, and its
                // Optional result goes to index 6. Adding the subscription to
                // presenter.disposables lets the presenter dispose of it along with its others.
                Disposable[] disposables = {presenter.topUpUseCase.load(args, presenter.topUpAmount, presenter.selectedCard).subscribe(new PaymentActionConsumer(presenter, 6))};
                presenter.disposables.addAll(disposables);
                return;
            }
            // Indices 5, 7 to 10, 12 and 14 all do the same thing: they convert an ApiMoney to
            // Money and store it as minAmount, replacing any value that index 4 set.
            case 5:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 6:
                // An empty Optional is shown as null.
                presenter.updateView(ViewAction.SHOW_FEE, ((Optional) value).orElse(null));
                return;
            case 7:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 8:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 9:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 10:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 11:
                // Only the account's accountInfo reaches the view.
                presenter.updateView(ViewAction.SHOW_PIX_ACCOUNT, ((PixAccount) value).accountInfo);
                return;
            case 12:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 13:
                presenter.updateView(ViewAction.SHOW_FAWRY_ACCOUNT, ((FawryAccount) value).accountInfo);
                return;
            case 14:
                presenter.minAmount = TimeUtils.toMoney((ApiMoney) value);
                return;
            case 15: {
                Boolean result = (Boolean) ((Optional) value).orElse(null);
                presenter.paid = result;
                // An empty Optional gives null and closes just like true. Only an explicit false
                // keeps the presenter open, with paid recorded as false.
                if (result == null || result) {
                    presenter.close();
                }
                return;
            }
            case 16: {
                FenvibexAccountEntry account = (FenvibexAccountEntry) value;
                // The view gets the accountId from the account's details, which must be
                // CardDetails, plus the account's label.
                presenter.updateView(ViewAction.SHOW_FENVIBEX_ACCOUNT, new FenvibexAccountView(((CardDetails) account.details).accountId, account.label));
                return;
            }
            case 17:
                presenter.subscribePix();
                return;
            case 19: {
                // The card picked in the card list (methods.MethodListPresenter): its account goes
                // first among the card accounts, and index 4 shows it as the card to pay with.
                Object picked = ((methods.MethodListPresenter) value).selection;
                Collection accounts = presenter.args.methods.list(PaymentMethodType.BY_CARD, presenter.args.region);
                // remove returns false when the selection is not a CardItem or its id is not among
                // the accounts, and then nothing changes. Otherwise the id moves to position 0 and
                // index 4 runs again.
                if (picked instanceof CardItem && accounts.remove(((CardItem) picked).id)) {
                    ((java.util.List) accounts).add(0, ((CardItem) picked).id);
                    new PaymentActionConsumer(presenter, 4).accept(null);
                }
                return;
            }
            default:
                presenter.subscribeFawry();
                return;
        }
    }
}
