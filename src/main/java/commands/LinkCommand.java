package commands;

/** Argument keys and kinds of the screens. */
public enum LinkCommand {
    OPEN_URL
}
