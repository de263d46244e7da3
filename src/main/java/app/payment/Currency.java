package app.payment;

/** Currency of an amount of money. */
public enum Currency {
    USD
}
