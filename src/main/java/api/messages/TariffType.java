/*
 * Two tariff kinds with codes 1 and 2, the values ApiEstimateTripOperatorRequest reads for field
 * 6.
 */
package api.messages;

public enum TariffType {
    PRECISE(1),
    HOURLY(2);
    
    public final int code;

    private TariffType(int code) {
        this.code = code;
    }
}
