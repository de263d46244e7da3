/*
 * Maps values in the wallet top-up presenter's Rx chains, with the index choosing the step.
 * Several branches wrap String.valueOf(permit.value) of an AuthPermit in a FormState and launch a
 * screen through the presenter's CardGateway. Those branches pass an ActivityNavigator that opens
 * the host activity, then map the resulting Maybe so that it emits a value or completes. Other
 * branches hand the permit to a payment handler or supply a default amount.
 */
package app.payment.flow;

import api.messages.PaymentMethodType;

import app.driver.WalletTopupPresenter;
import app.payment.AuthPermit;
import app.payment.FormState;
import app.payment.Money;

import app.core3.FawryHandler;
import app.core3.MtnHandler;
import app.core3.PixHandler;

import app.crash.parse.ActivityNavigator;
import app.crash.parse.ValueAdapter;

import app.navigation.CardGateway;
import app.navigation.MtnRouteSupplier;
import app.navigation.ScreenFactory;
import app.navigation.SwitchMapper;

import util.TimeUtils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import java.util.Optional;

public final class PaymentMapper implements Function {
    public final int index;
    public final WalletTopupPresenter presenter;

    public PaymentMapper(WalletTopupPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        WalletTopupPresenter presenter = this.presenter;
        switch (index) {
            case 0: {
                AuthPermit permit = (AuthPermit) value;
                CardGateway gateway = presenter.cardGateway;
                // Starts the M-Pesa route. Navigator index 7 falls to ActivityNavigator's default,
                // so PaymentAccountDetailsActivity opens. MaybeMapOptional emits the mapped value
                // when the Optional is present and otherwise completes empty.
                Maybe maybe = gateway.launcher.launch(presenter, new MtnRouteSupplier(gateway, new FormState(String.valueOf(permit.value)), PaymentMethodType.BY_MPESA), new ActivityNavigator(gateway, 7));
                return new MaybeMapOptional<>(maybe, new SwitchMapper(22));
            }
            case 1: {
                CardGateway flow = presenter.cardGateway;
                AuthPermit selected = (AuthPermit) value;
                // Uses ScreenFactory kind 2 with navigator index 5, which also opens
                // PaymentAccountDetailsActivity, and then maps the result with SwitchMapper(29).
                return flow.launcher.launch(presenter, new ScreenFactory(flow, new FormState(String.valueOf(selected.value)), 2), new ActivityNavigator(flow, 5)).mapOptional(new SwitchMapper(29));
            }
            case 2:
                // An empty Optional gives a zero amount in the region's currency: for region R the
                // result is new Money(0L, currencyOf(R)). A present value must be a Money.
                return (Money) ((Optional) value).orElse(new Money(0L, TimeUtils.currencyOf(presenter.args.region)));
            case 3: {
                AuthPermit cardId = (AuthPermit) value;
                // Cases 3 to 5 pass the permit to the Pix, Fawry or MTN handler held by the
                // presenter. Each holder's value must be of that handler type, or the cast fails.
                return ((PixHandler) presenter.pixHandler.value).handle(cardId);
            }
            case 4: {
                AuthPermit permit = (AuthPermit) value;
                return ((FawryHandler) presenter.fawryHandler.value).handle(permit);
            }
            case 5:
                return ((MtnHandler) presenter.mtnHandler.value).handle((AuthPermit) value);
            case 6: {
                CardGateway screenGateway = presenter.cardGateway;
                AuthPermit auth = (AuthPermit) value;
                // Navigator index 6 opens PixDetailsActivity, and ValueAdapter(0) maps the
                // screen's result.
                return screenGateway.launcher.launch(presenter, new ScreenFactory(screenGateway, new FormState(String.valueOf(auth.value)), 3), new ActivityNavigator(screenGateway, 6)).mapOptional(new ValueAdapter(0));
            }
            // Every index other than 0 to 6 follows the same steps as case 0, but with BY_MTN.
            default: {
                AuthPermit permit = (AuthPermit) value;
                CardGateway gateway = presenter.cardGateway;
                Maybe maybe = gateway.launcher.launch(presenter, new MtnRouteSupplier(gateway, new FormState(String.valueOf(permit.value)), PaymentMethodType.BY_MTN), new ActivityNavigator(gateway, 7));
                return new MaybeMapOptional<>(maybe, new SwitchMapper(22));
            }
        }
    }
}
