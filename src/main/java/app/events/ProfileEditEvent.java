package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum ProfileEditEvent {
    EXIT,
    SAVE,
    EDIT_IMAGE,
    NAME_CHANGED,
    LICENSE_CHANGED
}
