package view;

/**
 * What the top-up amount screen's presenter tells its view. The top-up screen's coordinator
 * (app.topup.presentation.TopUpPresenter) dispatches on the ordinal, so the order is fixed.
 */
public enum ViewAction {
    SHOW_CARD, HIDE_CARD, SET_TOP_UP_TYPE, SET_CURRENCY, SHOW_BACK_AS_CROSS, SHOW_BALANCE,
    SHOW_ERROR_MINIMAL_VALUE, CLOSE_DELAYED, SHOW_ERROR_TOP_UP_LIMIT, SHOW_FEE, ENABLE_CONTINUE,
    SHOW_PIX_ACCOUNT, SHOW_FENVIBEX_ACCOUNT, SHOW_FAWRY_ACCOUNT, SHOW_PROGRESS, REQUEST_CVV,
    SET_CONTINUE_BUTTON_TEXT
}
