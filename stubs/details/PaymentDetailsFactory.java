/* STAND-IN for the e-wallet SDKs (DANA, GoPay), billing hosts that can't be reached here: prepares
 * the data an e-wallet payment carries. It answers unpaid (no prepared data) unless a test's own
 * call sets the data with answer(...). */
package details;

import api.messages.PaymentMethodType2;

import app.payment.FormState;
import app.payment.Money;

import prepared.PreparedPayment;

public class PaymentDetailsFactory {
    public String answer;

    public PaymentDetailsFactory answer(String data) {
        this.answer = data;
        return this;
    }

    public PreparedPayment create(FormState wallet, PaymentMethodType2 method, Money amount) {
        return new PreparedPayment(answer);
    }
}
