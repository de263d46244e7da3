package cards;

/** The icon key of a card type (VISA gives PAYMENT_VISA); none for no type. */
public final class CardIcons {
    private CardIcons() {
    }

    public static String iconKey(String cardType) {
        return cardType == null ? null : "PAYMENT_" + cardType.toUpperCase(java.util.Locale.US);
    }
}
