package app.payment;

/** Payment card types that a card number can be recognised as (app.card.CardNumberPatterns). */
public enum CardType {
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    JCB,
    CARTE_BLANCHE,
    DINERS_CLUB_INTERNATIONAL,
    LASER,
    MAESTRO,
    SOLO,
    SWITCH,
    UATP,
    RUPAY,
    UNIONPAY,
    ELO,
    HIPERCARD,
    CODENSA
}
