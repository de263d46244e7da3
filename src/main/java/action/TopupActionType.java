package action;

/** What the top-up amount screen's view asks for; WalletTopupPresenter dispatches on the ordinal. */
public enum TopupActionType {
    CLOSE, CHANGE_METHOD, SET_AMOUNT, CHECKOUT, SET_CVV
}
