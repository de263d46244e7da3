package app.payment;

/** Currencies by their ISO 4217 numeric code (the code this codec assumes the wire carries). */
public enum Currency {
    USD(840),
    EUR(978),
    GBP(826),
    BRL(986),
    IDR(360),
    KES(404),
    NGN(566),
    GHS(936),
    UGX(800),
    ZAR(710),
    EGP(818),
    IQD(368);

    public final int code;

    Currency(int code) {
        this.code = code;
    }

    /** The constant with this code, or null for a code with none. */
    public static Currency fromCode(int code) {
        for (Currency item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
