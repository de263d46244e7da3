package messages;

/** The server's answer on the driver's credit when going online. */
public enum CreditCheckResult {
    OK,
    NOT_ENOUGH_CREDIT
}
