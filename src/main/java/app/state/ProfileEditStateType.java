package app.state;

/** What the profile edit screen (type 15) is told, by ordinal. */
public enum ProfileEditStateType {
    SHOW_LOADING,
    SET_PHOTO,
    SET_NAME,
    SET_LICENSE,
    SHOW_PHOTO_OPTIONS,
    OPEN_MEDIA,
    SHOW_PERMISSION,
    SHOW_INVALID_LICENSE,
    SHOW_ERROR,
    SHOW_RETRY,
    SHOW_SESSION_EXPIRED
}
