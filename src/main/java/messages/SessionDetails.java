package messages;

import app.payment.FormState;

/** The details of the trip state a session holds: the form (id) of its order. */
public final class SessionDetails {
    public FormState formState;
}
