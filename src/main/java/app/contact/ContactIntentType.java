package app.contact;

/** The custom updates of the account settings screen, in the order AccountSettingsPresenter reads. */
public enum ContactIntentType {
    LICENSE_VISIBLE,
    CONTACTS_EDITABLE,
    LICENSE_TEXT,
    LICENSE_ERROR,
    ERROR
}
