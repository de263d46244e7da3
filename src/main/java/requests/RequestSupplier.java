/*
 * Supplies, on each get(), a new wallet top-up presenter built from the gateway's host activity,
 * the top-up arguments, an optional card and the amount. The driver id comes from the host's
 * driver component snapshot, the currency from the arguments' region, and the method type from the
 * arguments by name.
 */
package requests;

import api.messages.PaymentMethodType2;

import app.core.TlsConfig;
import app.host.HostActivity;
import app.navigation.CardGateway;
import app.payment.FormState;
import app.payment.Money;
import app.payment.flow.WalletTopUpPresenter;
import app.payment.model.CardData;
import app.payment.model.CardInfo;
import app.wallet.TopUpParams;

import card.Card;

import java.util.function.Supplier;

import topup.TopupArgs;
import util.TimeUtils;

/** Kind 2: the top-up confirm screen for the amount screen's method, card and amount, in the gateway's host. */
public final class RequestSupplier implements Supplier {
    public final CardGateway gateway;
    public final TopupArgs args;
    public final Card card;
    public final Money amount;
    public final int kind;

    public RequestSupplier(CardGateway gateway, TopupArgs args, Card card, Money amount, int kind) {
        this.gateway = gateway;
        this.args = args;
        this.card = card;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The wallet is created for the signed-in driver (the profile the main screen loaded).
        model.DriverId driver = ((HostActivity) gateway.host).component.appComponent.getDriverComponent().snapshot.profile.userId;
        // The method type is matched by constant name, so args.topUpType needs a same-named
        // PaymentMethodType2 constant or valueOf throws IllegalArgumentException. A null driver id
        // leaves the form state null.
        TopUpParams params = new TopUpParams(driver == null ? null : new FormState(driver.getValue()), null, TimeUtils.currencyOf(args.region), PaymentMethodType2.valueOf(args.topUpType.name()));
        // Without a card the presenter gets no card info; otherwise the card's numeric id is
        // turned into text, e.g. id 42 becomes "42".
        CardInfo cardInfo = card == null ? null : new CardInfo(new CardData(new FormState(String.valueOf(card.id.value)), card.maskedNumber, false));
        return new WalletTopUpPresenter(new TlsConfig((HostActivity) gateway.host), params, cardInfo, amount);
    }
}
