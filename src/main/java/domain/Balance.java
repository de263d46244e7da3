package domain;

/** The driver's account balance, in minor units. */
public final class Balance {
    public final long amount;

    public Balance(long amount) {
        this.amount = amount;
    }
}
