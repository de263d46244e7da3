package useractions;

/** What the top-up screen's user does. */
public enum TopUpAction {
    EXIT, CHANGE_PAYMENT_ACCOUNT, CHANGE_VALUE, CONTINUE, SET_CVV
}
