package app.model;

import app.payment.FormState;
import app.payment.Profile;

/** An account profile with its id. */
public class AccountProfile extends Profile {
    public final FormState id;

    public AccountProfile(FormState id) {
        this.id = id;
    }
}
