package availability;

/**
 * The result code of the Play services availability check (0 when available).
 */
public final class AvailabilityCode {
    public final int code;

    public AvailabilityCode(int code) {
        this.code = code;
    }
}
