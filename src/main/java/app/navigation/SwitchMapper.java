/*
 * Works as an RxJava Function or Predicate whose behaviour is picked by the id given at
 * construction. apply casts its input to the type that id expects and extracts a result: nullable
 * fields come back in an Optional, optional ones in a Maybe, and streams or values as they are.
 * test does the filtering: one id checks whether a payment order has left processing, and the rest
 * unwrap a Boolean. An id sent to the other method lands in that method's default branch, e.g.
 * apply with id 13 treats its input as a WalletPresenter.
 */
package app.navigation;

import api.messages.PaymentOrder;
import api.messages.PaymentOrderStatus;
import api.PaymentReply;

import cardresult.CardResult;

import cards.CardPresenter;

import driverscreens.ChoicePresenter;
import driverscreens.InputPresenter;
import driverscreens.ListPresenter;
import driverscreens.OptionPresenter;
import orderdetails.OrderDetailsPresenter;

import observables.StateHolder;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;

import messages.OptionalResult;

import mobilemoney.MobileMoneyPresenter;
import mobilemoney.MobileMoneyStatusPresenter;

import payment.PaymentResultPresenter;
import payment.PaymentStatusPresenter;
import app.payment.flow.TopUpPresenter;
import app.payment.flow.WalletTopUpPresenter;

import requests.ResultRequest;

import results.ResultHolder;
import results.ResultSource;

import app.stats.SlideStatsFragment;

import wallet.WalletPresenter;

import walletresult.WalletResult;

/** Mapping and filtering steps, selected by id. */
public final class SwitchMapper implements Function, Predicate {
    /**
     * test has explicit branches for 13 and 18 to 20; apply lists 0 to 12, 14 to 17 and 22 to 28,
     * and sends anything else to its WalletPresenter default.
     */
    public final int id;

    public SwitchMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                // ofNullable turns an unset selected method into Optional.empty instead of
                // failing.
                return Optional.ofNullable(((TopUpPresenter) obj).selectedMethod);
            case 1:
                return Optional.ofNullable(((ListPresenter) obj).selection);
            case 2:
                // The cast only checks the input type; the result is always Boolean.TRUE, whatever
                // the source holds.
                ResultSource source = (ResultSource) obj;
                return Boolean.TRUE;
            case 3:
                return Optional.ofNullable(((MobileMoneyPresenter) obj).result);
            case 4:
                return Optional.ofNullable(((CardPresenter) obj).result);
            case 5:
                return ((OrderDetailsPresenter) obj).updates;
            case 6:
                return Maybe.fromOptional(((OptionPresenter) obj).option);
            case 7:
                // Unlike its neighbours this uses Optional.of, which throws if finished is null.
                return Optional.of(((SlideStatsFragment) obj).finished);
            case 8:
                return Optional.ofNullable(((WalletPresenter) obj).result);
            case 9:
                return ((InputPresenter) obj).input;
            case 10:
                return ((ChoicePresenter) obj).choice;
            case 11:
                return ((StateHolder) obj).observe();
            case 12:
                // Returned as is here, while id 17 wraps the same value in a new ResultHolder.
                return ((PaymentReply) obj).value;
            case 14:
                OptionalResult optionalResult = (OptionalResult) obj;
                // present is a Boolean object, so a null there throws on unboxing; true emits the
                // value, false completes empty.
                if (optionalResult.present.booleanValue()) {
                    return Maybe.just(optionalResult.value);
                }
                return MaybeEmpty.INSTANCE;
            case 15:
                // Narrowing cast, so a holder that is not a CardResult fails with
                // ClassCastException; id 16 does the same for WalletResult.
                return (CardResult) ((ResultHolder) obj);
            case 16:
                return (WalletResult) ((ResultHolder) obj);
            case 17:
                return new ResultHolder(((PaymentReply) obj).value);
            case 22:
                // Same mapping as id 3; in the same way 26 repeats 24 and the default repeats 8.
                return Optional.ofNullable(((MobileMoneyPresenter) obj).result);
            case 23:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).topUpSuccess);
            case 24:
                return Maybe.fromOptional(((PaymentResultPresenter) obj).result);
            case 25:
                return Maybe.fromOptional(((MobileMoneyStatusPresenter) obj).status);
            case 26:
                return Maybe.fromOptional(((PaymentResultPresenter) obj).result);
            case 27:
                return ((ResultRequest) obj).result;
            case 28:
                return ((PaymentStatusPresenter) obj).status;
            default:
                return Optional.ofNullable(((WalletPresenter) obj).result);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.id) {
            case 13:
                PaymentOrderStatus paymentOrderStatus = ((PaymentOrder) obj).paymentOrderStatus;
                // Passes every status except the two processing ones, e.g. PROCESSING_3DS is
                // dropped while any other status, null included, goes through.
                if (paymentOrderStatus == PaymentOrderStatus.PROCESSING_3DS || paymentOrderStatus == PaymentOrderStatus.PROCESSING) {
                    return false;
                }
                return true;
            case 18:
                // Ids 18, 19, 20 and any other id unwrap the Boolean as is, and a null input
                // throws on unboxing.
                return ((Boolean) obj).booleanValue();
            case 19:
                return ((Boolean) obj).booleanValue();
            case 20:
                return ((Boolean) obj).booleanValue();
            default:
                return ((Boolean) obj).booleanValue();
        }
    }
}
