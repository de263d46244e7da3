package app.wallet.api;

import api.messages.PaymentOrder;
import api.messages.PaymentOrderStatus;

import app.messages.CreateWalletRequest;
import app.messages.CreateWalletResponse;
import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/** The wallet part of the app's server, through ApiClient (JSON bodies). */
public final class WalletApi {
    public final Client client;

    public WalletApi(ApiClient api) {
        this.client = new Client(new Service(api));
    }

    /** The client the API calls go through. */
    public static final class Client {
        public final Service service;

        Client(Service service) {
            this.service = service;
        }
    }

    /** The wallet calls: each POSTs a JSON body and reads the JSON reply. */
    public static final class Service {
        public final ApiClient api;

        Service(ApiClient api) {
            this.api = api;
        }

        /** POST wallet/create {"userId"} -> {"success", "walletId"}. */
        public Single<CreateWalletResponse> createWallet(CreateWalletRequest request) {
            return post("wallet/create", () -> new JSONObject().put("userId", id(request.userId)))
                    .map(reply -> new CreateWalletResponse(reply.optBoolean("success"), formState(reply.optString("walletId", null))));
        }

        /** POST wallet/fee {"method", "amount", "currency", "cardId"} -> {"fee": money}, or no fee. */
        public Single<JSONObject> fee(String method, Money amount, FormState cardId) {
            return post("wallet/fee", () -> new JSONObject().put("method", method).put("amount", amount.amount)
                    .put("currency", String.valueOf(amount.currency)).put("cardId", id(cardId)));
        }

        /** POST wallet/topup {"walletId", "method", "amount", "currency", "cardId", "cvv"} -> the order. */
        public Single<JSONObject> topUp(FormState walletId, String method, Money amount, FormState cardId, String cvv) {
            return post("wallet/topup", () -> new JSONObject().put("walletId", id(walletId)).put("method", method)
                    .put("amount", amount.amount).put("currency", String.valueOf(amount.currency))
                    .put("cardId", id(cardId)).put("cvv", cvv == null ? JSONObject.NULL : cvv));
        }

        /** POST wallet/&lt;method&gt;/payment {"walletId", "currency", "amount"} -> the order. */
        public Single<JSONObject> createPayment(String method, FormState walletId, Currency currency, Money amount) {
            return post("wallet/" + method + "/payment", () -> new JSONObject().put("walletId", id(walletId))
                    .put("currency", String.valueOf(currency)).put("amount", amount.amount));
        }

        /** POST wallet/confirm {"orderId"} -> the order's state. */
        public Single<JSONObject> confirm(FormState orderId) {
            return post("wallet/confirm", () -> new JSONObject().put("orderId", id(orderId)));
        }

        private Single<JSONObject> post(String path, java.util.concurrent.Callable<JSONObject> body) {
            return Single.fromCallable(body).flatMap(json -> api.post(path, json.toString())).map(JSONObject::new);
        }
    }

    /** A payment order as the server writes it: {"status", "orderId"}. */
    public static PaymentOrder order(JSONObject reply) throws JSONException {
        PaymentOrder order = new PaymentOrder();
        order.paymentOrderStatus = PaymentOrderStatus.valueOf(reply.getString("status"));
        order.paymentOrderId = formState(reply.optString("orderId", null));
        return order;
    }

    public static Money money(JSONObject json) throws JSONException {
        return new Money(json.getLong("amount"), Currency.valueOf(json.getString("currency")));
    }

    private static Object id(FormState state) {
        return state == null || state.value == null ? JSONObject.NULL : state.value;
    }

    private static FormState formState(String value) {
        return value == null ? null : new FormState(value);
    }
}
