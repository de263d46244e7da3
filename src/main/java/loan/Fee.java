package loan;

/** A loan fee and whether it is waived. */
public final class Fee {
    public final Long amount;
    public final boolean waived;

    public Fee(Long amount, boolean waived) {
        this.amount = amount;
        this.waived = waived;
    }
}
