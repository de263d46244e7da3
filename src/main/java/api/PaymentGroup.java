package api;

/** The group under which payment methods are listed together. */
public interface PaymentGroup {
}
