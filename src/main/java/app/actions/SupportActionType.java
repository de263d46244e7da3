package app.actions;

/**
 * What the support flow asks of its screen; handleAction switches on the ordinal (3 and 4 have no branch).
 */
public enum SupportActionType {
    SET_LOAD_STATE,
    SET_ITEMS,
    SET_SOCIAL_LINKS,
    SET_TITLE,
    SET_SUBTITLE,
    SHOW_BACK_BUTTON,
    OPEN_LINK,
    OPEN_ITEM,
    CONFIRM_CALL,
    CALL
}
