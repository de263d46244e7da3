package card;

import app.payment.AuthPermit;

/** A stored payment card: its id and details (as a list item, its PaymentAccount). */
public class Card extends accounts.PaymentAccountItem {
    public final AuthPermit id;
    public final Object details;
    public final String maskedNumber;

    public Card(AuthPermit id, Object details, String maskedNumber) {
        super(new accounts.PaymentAccount(maskedNumber, null));
        this.id = id;
        this.details = details;
        this.maskedNumber = maskedNumber;
    }

    @Override
    public String toString() {
        return maskedNumber;
    }
}
