package app.orders;

/**
 * The SettingType constants the canned dialog events (ActionSupplier) name.
 */
public enum SettingType {
    CONFIRM_APPROVAL_REQUIRED
}
