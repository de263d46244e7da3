/*
 * Immutable contact entry pairing a FormState userId with label and detail text.
 */
package app.trip;

import app.payment.FormState;

public final class Contact {
    public final FormState userId;
    public final String label;
    public final String detail;

    public Contact(FormState userId, String label, String detail) {
        this.userId = userId;
        this.label = label;
        this.detail = detail;
    }
}
