package app.payment;

/** Card types by code, the same codes as api.messages.CardBrand. */
public enum CreditCardType {
    VISA(1),
    MASTER_CARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4),
    JCB(5),
    CARTE_BLANCHE(6),
    DINERS_CLUB_INTERNATIONAL(8),
    LASER(9),
    MAESTRO(10),
    SOLO(11),
    SWITCH(12),
    UNKNOWN(13),
    BELKART(14),
    UATP(15),
    RUPAY(16),
    UNIONPAY(17),
    ELO(18),
    CABAL(19),
    MADA(20),
    HIPERCARD(21),
    CODENSA(22);

    public final int value;

    CreditCardType(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static CreditCardType fromValue(int value) {
        for (CreditCardType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
