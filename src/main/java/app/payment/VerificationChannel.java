/*
 * Verification channels, each paired with the integer in its value field.
 */
package app.payment;

public enum VerificationChannel {
    FIREBASE_SMS(1),
    SERVER_SMS(2),
    SERVER_MISSED_CALL(3);

    public final int value;

    VerificationChannel(int value) {
        this.value = value;
    }
}
