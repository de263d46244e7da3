/*
 * Lists account states, each with a fixed integer code; four states use negative codes.
 */
package app.payment;

public enum AccountStatus {
    INVITED(0),
    NOT_ACTIVATED(1),
    ACTIVE(2),
    SUSPENDED(-1),
    CLOSED(-2),
    MIGRATED(-3),
    CLOSE_REQUESTED(-4);

    public final int code;

    AccountStatus(int code) {
        this.code = code;
    }

}
