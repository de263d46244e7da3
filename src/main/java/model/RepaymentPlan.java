package model;

/** One repayment: due date, amount (minor units), term number and label. */
public final class RepaymentPlan {
    public String dueDate;
    public Long amount;
    public Integer term;
    public String label;
}
