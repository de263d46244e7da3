/*
 * Fee kinds, each tied to a fixed integer code starting at zero.
 */
package api.messages;

public enum FeeType {
    MINIMUM(0),
    ESTIMATED(1),
    FIXED_ESTIMATED(2);
    
    public final int code;

    FeeType(int code) {
        this.code = code;
    }
}
