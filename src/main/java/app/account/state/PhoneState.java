package app.account.state;

import app.payment.PhoneNumber;
import app.payment.PhoneType;

/** A failed check of a number, an email or a name: what failed, and the number checked. */
public class PhoneState {
    public final PhoneType type;
    public final PhoneNumber number;

    public PhoneState(PhoneType type, PhoneNumber number) {
        this.type = type;
        this.number = number;
    }
}
