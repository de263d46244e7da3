/*
 * Object kinds with wire codes from 1 to 11, skipping 5, which ApiDisposeObject maps back by code
 * when it parses field 2.
 */
package api.messages;

public enum ObjectType {
    OFFER(1),
    ORDER(2),
    DRIVER(3),
    DISPATCHER(4),
    PAYMENT_ACCOUNT(6),
    PROPOSAL(7),
    REFERRAL(8),
    COUPON(9),
    RADAR_DRIVER(10),
    MERCHANT(11);
    
    public final int code;

    private ObjectType(int code) {
        this.code = code;
    }
}
