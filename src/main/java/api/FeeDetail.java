package api;

/** A fee: flat amount (minor units) and a rate in percent. */
public final class FeeDetail {
    public final long flatFee;
    public final double ratePercent;

    public FeeDetail(long flatFee, double ratePercent) {
        this.flatFee = flatFee;
        this.ratePercent = ratePercent;
    }
}
