package app.payment;

/**
 * The kinds of a failed number, email or name check; AccountSettingsPresenter routes them by
 * ordinal (1, 3, 12: the number; 4, 5, 13: the email; 18: the name; the others a dialog). No
 * code names one of them, so none is written here.
 */
public enum PhoneType {
}
