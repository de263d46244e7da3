/*
 * Turns wallet server replies into app values. A fee lookup becomes an optional Money, a top-up
 * reply becomes a result specific to the method, and Pix and Fawry payments become order results.
 * Every call goes through the WalletApi service, which posts JSON and maps the reply. Parse
 * failures, such as a missing status, therefore arrive as errors of the Single.
 */
package app.wallet.data;

import api.messages.PaymentMethodType2;
import api.messages.PaymentOrderStatus;

import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;
import app.payment.dana.DanaResult;
import app.payment.fawry.FawryResult;
import app.payment.gopay.GoPayResult;
import app.payment.mobilemoney.MobileMoneyResult;
import app.payment.model.CardData;
import app.payment.model.CardInfo;
import app.payment.model.ResultHolder;
import app.payment.pix.PixResult;
import app.payment.threeds.CardPaymentResult;
import app.payment.zaincash.ZainCashResult;
import app.wallet.TopUpParams;
import app.wallet.api.WalletApi;

import cardresult.CardResult;

import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import org.json.JSONObject;

import walletresult.WalletResult;

/** The wallet's data from the server: fees, top-ups and the payments of Pix and Fawry. */
public final class WalletRepository {
    public final WalletApi api;

    public WalletRepository(WalletApi api) {
        this.api = api;
    }

    /** The fee of a top-up of this amount by the params' method and card, if it has one. */
    public Single<Optional<Money>> loadPaymentInfo(TopUpParams params, Money amount, CardInfo card) {
        // The method is sent as its enum text. A reply without a "fee" key gives an empty
        // Optional, meaning no fee.
        return api.client.service.fee(String.valueOf(params.paymentMethod), amount, cardId(card))
                .map(reply -> reply.has("fee") ? Optional.of(WalletApi.money(reply.getJSONObject("fee"))) : Optional.empty());
    }

    /** Sends the top-up; the order comes back as the method's result. */
    public Single<ResultHolder> topUp(TopUpParams params, FormState walletId, Money amount, CardInfo card, String cvv) {
        // The method is read once, so the result type matches the method that was sent.
        PaymentMethodType2 method = params.paymentMethod;
        return api.client.service.topUp(walletId, String.valueOf(method), amount, cardId(card), cvv)
                .map(reply -> result(method, reply));
    }

    public Single<results.ResultHolder> createPixPayment(FormState walletId, Currency currency, Money amount) {
        // The reply is read as an order (status and orderId) and wrapped as a CardResult; Fawry
        // below wraps the same order as a WalletResult.
        return api.client.service.createPayment("pix", walletId, currency, amount).map(reply -> new CardResult(WalletApi.order(reply)));
    }

    public Single<results.ResultHolder> createFawryPayment(FormState walletId, Currency currency, Money amount) {
        return api.client.service.createPayment("fawry", walletId, currency, amount).map(reply -> new WalletResult(WalletApi.order(reply)));
    }

    static ResultHolder result(PaymentMethodType2 method, JSONObject reply) throws Exception {
        PaymentOrderStatus status = PaymentOrderStatus.valueOf(reply.getString("status"));
        // A reply without orderId gives a null order id rather than an error.
        FormState orderId = reply.has("orderId") ? new FormState(reply.getString("orderId")) : null;
        // Each method keeps one reply key, and a missing key gives null. GoPay and Dana keep url;
        // Pix, Fawry, MTN and M-Pesa keep reference. Zain Cash and any other method, which falls
        // to the card result, keep redirectUrl.
        switch (method) {
            case BY_GOPAY:
                return new GoPayResult(status, orderId, reply.optString("url", null));
            case BY_DANA_E_WALLET:
                return new DanaResult(status, orderId, reply.optString("url", null));
            case BY_PIX:
                return new PixResult(status, orderId, reply.optString("reference", null));
            case BY_FAWRY:
                return new FawryResult(status, orderId, reply.optString("reference", null));
            case BY_MTN:
            case BY_MPESA:
                return new MobileMoneyResult(status, orderId, reply.optString("reference", null));
            case BY_ZAIN_CASH:
                return new ZainCashResult(status, orderId, reply.optString("redirectUrl", null));
            default:
                return new CardPaymentResult(status, orderId, reply.optString("redirectUrl", null));
        }
    }

    private static FormState cardId(CardInfo card) {
        // The card's value must be CardData, or the cast throws; with no card, the request carries
        // a null cardId.
        return card == null ? null : ((CardData) card.value).cardId;
    }
}
