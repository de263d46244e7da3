package app.wallet;

import api.messages.PaymentMethodType2;

import app.checkout.Merchant;
import app.payment.Currency;
import app.payment.FormState;

/** What a top-up is for: the driver, the wallet (once known), the currency and the method. */
public final class TopUpParams {
    public final FormState userId;
    public FormState walletId;
    public final Currency currency;
    public final PaymentMethodType2 paymentMethod;
    /** The merchant account of the method, where it has one. */
    public Merchant merchant;

    public TopUpParams(FormState userId, FormState walletId, Currency currency, PaymentMethodType2 paymentMethod) {
        this.userId = userId;
        this.walletId = walletId;
        this.currency = currency;
        this.paymentMethod = paymentMethod;
    }
}
