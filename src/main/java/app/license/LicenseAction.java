package app.license;

/** The account settings' licence field's action. */
public enum LicenseAction {
    LICENSE_CHANGED
}
