package card;

import app.payment.AuthPermit;

/** A stored payment card: its id and details. */
public class Card {
    public final AuthPermit id;
    public final Object details;
    public final String maskedNumber;

    public Card(AuthPermit id, Object details, String maskedNumber) {
        this.id = id;
        this.details = details;
        this.maskedNumber = maskedNumber;
    }

    @Override
    public String toString() {
        return maskedNumber;
    }
}
