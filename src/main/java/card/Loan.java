package card;

/** A loan and its upfront fee. */
public final class Loan {
    public final String id;
    public final loan.Fee upfrontFee;

    public Loan(String id, loan.Fee upfrontFee) {
        this.id = id;
        this.upfrontFee = upfrontFee;
    }
}
