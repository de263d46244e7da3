package commands;

/**
 * What a picker screen's controller asks its view to show.
 */
public enum ViewCommand {
    /** Payload: the profiles to choose from, in order (a null entry is the public sign-up). */
    SHOW_PROFILES
}
