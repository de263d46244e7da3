package offerui;

/** The wait screen's countdown: the offer's creation time and deadline, and whether it rings. */
public final class WaitAcceptState {
    public final Long createdAt;
    public final Long deadline;
    public final boolean ringing;

    public WaitAcceptState(Long createdAt, Long deadline, boolean ringing) {
        this.createdAt = createdAt;
        this.deadline = deadline;
        this.ringing = ringing;
    }
}
