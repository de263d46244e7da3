/*
 * Immutable snapshot of the incoming offer's countdown: creation time and deadline as nullable
 * Longs, plus six flags that say which answers are open now.
 */
package offerui;

/** The incoming offer's countdown and which answers it allows now. */
public final class OfferAcceptState {
    public final Long createdAt;
    public final Long deadline;
    public final boolean ringing;
    public final boolean canAccept;
    public final boolean canAcceptNow;
    public final boolean expired;
    public final boolean idle;
    public final boolean accepting;

    /**
     * The constructor checks nothing, so any flag mix, even expired with canAcceptNow, is kept;
     * arguments go in field order.
     */
    public OfferAcceptState(Long createdAt, Long deadline, boolean ringing, boolean canAccept, boolean canAcceptNow, boolean expired, boolean idle, boolean accepting) {
        this.createdAt = createdAt;
        this.deadline = deadline;
        this.ringing = ringing;
        this.canAccept = canAccept;
        this.canAcceptNow = canAcceptNow;
        this.expired = expired;
        this.idle = idle;
        this.accepting = accepting;
    }
}
