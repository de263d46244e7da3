package api;

import api.messages.ApiMoney;
import api.messages.PaymentMethodType;

import app.payment.FormState;

/** A payment sent to the app's server: the wallet, the payment form, the amount and the method's details. */
public final class PaymentRequest {
    public FormState account;
    public FormState form;
    public ApiMoney money;
    public PaymentMethodType methodType;
    public String externalId;
    /** The method's details, encoded (JSON). */
    public String payload;

    public PaymentRequest(FormState account, FormState form, ApiMoney money) {
        this.account = account;
        this.form = form;
        this.money = money;
    }

    public PaymentRequest(PaymentRequest other) {
        this(other.account, other.form, other.money);
        this.methodType = other.methodType;
        this.externalId = other.externalId;
        this.payload = other.payload;
    }
}
