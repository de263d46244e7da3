package app.payment;

/** A timed block on the driver: until when and why. */
public final class BalanceInfo {
    public final Long until;
    public final BlockReason reason;

    public BalanceInfo(Long until, BlockReason reason) {
        this.until = until;
        this.reason = reason;
    }
}
