package accounts;

/** A payment account in a list (value: PaymentAccount). */
public class PaymentAccountItem extends wrappers.ItemWrapper {
    public PaymentAccountItem(PaymentAccount account) {
        super(account);
    }
}
