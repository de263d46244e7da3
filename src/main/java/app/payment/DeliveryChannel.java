/*
 * Four delivery channels with codes 0 to 3, matching AuthenticationPasswordRequest's reader.
 */
package app.payment;

public enum DeliveryChannel {
    SERVER_SMS(0),
    SERVER_CALL(1),
    EMAIL(2),
    SERVER_MISSED_CALL(3);

    public final int code;

    DeliveryChannel(int code) {
        this.code = code;
    }

}
