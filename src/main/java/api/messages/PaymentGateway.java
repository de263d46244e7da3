package api.messages;

/** Codes as the wire carries them. */
public enum PaymentGateway {
    PAY_GATE(0),
    BRAINTREE(1),
    STRIPE(2),
    PAYU(4),
    PAYURU(5),
    HYPERPAY(6),
    MERCADO_PAGO(7),
    OBSOLETE_PAYFORT_START(8),
    CHECKOUT_COM(9),
    BEPAID(11),
    FENVIBEX(12),
    WHOOSH(13),
    MOCK(14),
    CREDIMAX(15),
    SMPAY(16),
    FIRST_ATLANTIC_COMMERCE(17),
    OMANNET(18),
    ZOOZ(19),
    SMART_PAY(20);

    public final int code;

    PaymentGateway(int code) {
        this.code = code;
    }

    /** The constant with this code, or null for a code with none. */
    public static PaymentGateway fromCode(int code) {
        for (PaymentGateway item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
