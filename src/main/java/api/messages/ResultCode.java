/*
 * Result codes, with -1 for an error, 0 for success and 1 for a card-specific result.
 */
package api.messages;

public enum ResultCode {
    ERROR(-1),
    OK(0),
    CARD_HAS_ACTIVE_PAYMENTS(1);
    
    public final int code;

    private ResultCode(int code) {
        this.code = code;
    }
}
