package requests;

/** A request the driver main screen shows. */
public enum RequestMapper {
    SHOW_BACKGROUND_RESTRICTION_RESOLVE
}
