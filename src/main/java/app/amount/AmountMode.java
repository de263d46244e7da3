package app.amount;

/** What the amount entry is for. */
public enum AmountMode {
    TOP_UP,
    WITHDRAW
}
