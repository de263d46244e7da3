package app.account.action;

/** What the driver does on the account settings screen (its fields, buttons and dialogs). */
public enum AccountAction {
    EXIT,
    SAVE,
    EDIT_AVATAR,
    NAME_CHANGED,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    EMAIL_CHANGED,
    SELECT_EMERGENCY_REGION,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    DELETE_ACCOUNT,
    LOGOUT_REQUESTED,
    SET_IMAGE,
    /** A field's text was typed in (RxFunction 18-24). */
    EDITED,
    DISCARD_CONFIRMED,
    IMAGE_ACCESS_CONFIRMED,
    LOGOUT_CONFIRMED,
    DELETE_CONFIRMED,
    LOGOUT_ALL_DEVICES,
    LOGOUT_CLEAR_DATA
}
