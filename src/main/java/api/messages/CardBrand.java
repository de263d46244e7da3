/*
 * Maps card brands to fixed integer codes and back: each constant carries its code, and fromCode
 * reverses that mapping when decoding.
 */
package api.messages;

public enum CardBrand {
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
    
    /**
     * Integer code for this brand. Codes are unique but not contiguous, so they differ from
     * ordinal(); for example VISA has ordinal 0 and code 1.
     */
    public final int code;

    CardBrand(int code) {
        this.code = code;
    }

    /**
     * Returns the constant whose code matches, or null for any code not listed. For example, 8
     * yields DINERS_CLUB_INTERNATIONAL, while 7, 0 and 23 all yield null, because no constant uses
     * 7 and the codes stop at 22. Callers must handle the null.
     */
    public static CardBrand fromCode(int code) {
        switch (code) {
            case 1:
                return CardBrand.VISA;
            case 2:
                return CardBrand.MASTER_CARD;
            case 3:
                return CardBrand.AMERICAN_EXPRESS;
            case 4:
                return CardBrand.DISCOVER;
            case 5:
                return CardBrand.JCB;
            case 6:
                return CardBrand.CARTE_BLANCHE;
            case 8:
                return CardBrand.DINERS_CLUB_INTERNATIONAL;
            case 9:
                return CardBrand.LASER;
            case 10:
                return CardBrand.MAESTRO;
            case 11:
                return CardBrand.SOLO;
            case 12:
                return CardBrand.SWITCH;
            case 13:
                return CardBrand.UNKNOWN;
            case 14:
                return CardBrand.BELKART;
            case 15:
                return CardBrand.UATP;
            case 16:
                return CardBrand.RUPAY;
            case 17:
                return CardBrand.UNIONPAY;
            case 18:
                return CardBrand.ELO;
            case 19:
                return CardBrand.CABAL;
            case 20:
                return CardBrand.MADA;
            case 21:
                return CardBrand.HIPERCARD;
            case 22:
                return CardBrand.CODENSA;
            default:
                return null;
        }
    }
}
