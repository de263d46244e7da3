/*
 * Runs the money transfer screen. start shows the recipient with sending disabled, then fetches
 * the wallet balance to learn the currency. onEvent records the typed amount and notes, and
 * enables send only while the amount is positive and a currency is known. send posts the transfer
 * and turns the reply into a failure or like event between loading events. sent is recorded only
 * on success, and acknowledging the like dialog closes the screen with it.
 */
package app.transfer;

import android.app.Activity;
import android.view.View;

import app.coordinator.ScreenSession;
import app.events.DialogChoice;
import app.events.NotesEvent;
import app.likes.LikeInfo;
import app.navigation.ScreenStack;
import app.payment.Currency;
import app.payment.Money;
import app.presenter.ScreenController;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.state.PaymentEvent;
import app.state.PaymentEventType;
import app.subscriptions.PaymentFailureReason;
import app.trip.Contact;

import io.reactivex.rxjava3.core.Observable;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The money transfer (ScreenController type 9) in DriverSendCreditActivity: the recipient, the
 * amount in the wallet's currency (GET wallet/balance) and notes; send posts them to
 * wallet/transfer ({"recipient", "phone", "amount" in minor units, "currency", "notes"}). A reply
 * naming a failureReason shows why it failed; otherwise the like dialog shows the amount and the
 * recipient, and its OK closes the screen with the sent amount.
 */
public final class MoneyTransferScreen {
    public static final String TRANSFER = "wallet/transfer";
    public final Activity activity;
    public final Contact recipient;
    public final ScreenController controller;
    public final ApiClient api;
    public final ScreenSession session;
    public Currency currency;
    /**
     * Stays -1 until the first CHANGE_AMOUNT, so send stays disabled until then.
     */
    public long amount = -1L;
    public String notes;
    public Money sent;

    public MoneyTransferScreen(Activity activity, Contact recipient) {
        this.activity = activity;
        this.recipient = recipient;
        this.controller = new ScreenController(new ScreenContext(activity), 9);
        this.api = controller.context.component.getApiClient();
        this.session = new ScreenSession(controller);
    }

    public void start(View root) {
        session.start(root, this::onEvent);
        session.dispatch(Observable.just(new PaymentEvent(PaymentEventType.SET_RECIPIENT, recipient),
                new PaymentEvent(PaymentEventType.ENABLE_SEND, false)));
        session.dispatch(api.get("wallet/balance").toObservable().map(body -> {
            // The currency is kept as a field because onEvent and send read it later.
            currency = Currency.valueOf(new JSONObject(body).getString("currency"));
            return new PaymentEvent(PaymentEventType.SET_CURRENCY, currency);
        }));
    }

    void onEvent(Object event) throws Exception {
        Object type = ((ActionHolder2) event).type;
        Object value = ((ActionHolder2) event).payload;
        if (type == NotesEvent.EXIT) {
            activity.finish();
        } else if (type == NotesEvent.CHANGE_AMOUNT) {
            amount = (Long) value;
            // For example, an amount of 0 disables send, while 500 with a currency already loaded
            // enables it.
            session.dispatch(Observable.just(new PaymentEvent(PaymentEventType.ENABLE_SEND, amount > 0 && currency != null)));
        } else if (type == NotesEvent.CHANGE_NOTES) {
            notes = (String) value;
        } else if (type == NotesEvent.SEND) {
            send();
        } else if (type == DialogChoice.LIKE_SEEN) {
            // Hands the recipient and the amount recorded on success back through ScreenStack
            // before closing.
            ScreenStack.finish(recipient, sent);
            activity.finish();
        }
    }

    void send() throws Exception {
        // money is built before the request, so the like dialog shows the values that were
        // actually posted.
        Money money = new Money(amount, currency);
        // org.json's put with a null value removes the key, so a recipient without a userId, or
        // null notes, leaves that field out of the request.
        JSONObject request = new JSONObject().put("recipient", recipient.userId == null ? null : recipient.userId.value)
                .put("phone", recipient.detail).put("amount", amount).put("currency", currency.name()).put("notes", notes);
        session.dispatch(api.post(TRANSFER, request.toString()).toObservable().map(body -> {
            // An empty body, or a reply with no failureReason, gives an empty reason and counts as
            // success.
            String reason = body.isEmpty() ? "" : new JSONObject(body).optString("failureReason");
            if (!reason.isEmpty()) {
                // A reason the dialog has no words for (UNKNOWN, or one this app doesn't name)
                // reads as a processing error.
                PaymentFailureReason why = PaymentFailureReason.valueOf(reason);
                // For example, "UNKNOWN" shows as PROCESSING_ERROR. A name the enum lacks makes
                // valueOf throw, and onErrorReturnItem below turns that into PROCESSING_ERROR too.
                return new PaymentEvent(PaymentEventType.SHOW_FAILURE, why == PaymentFailureReason.UNKNOWN ? PaymentFailureReason.PROCESSING_ERROR : why);
            }
            // Set only here, so sent holds the amount only after a successful transfer.
            sent = money;
            return new PaymentEvent(PaymentEventType.SHOW_LIKE, new LikeInfo(money, recipient));
        }).onErrorReturnItem(new PaymentEvent(PaymentEventType.SHOW_FAILURE, PaymentFailureReason.PROCESSING_ERROR))
                .startWithItem(new PaymentEvent(PaymentEventType.SHOW_LOADING, true))
                .concatWith(Observable.just(new PaymentEvent(PaymentEventType.SHOW_LOADING, false))));
    }

    public void stop() {
        session.stop();
    }
}
