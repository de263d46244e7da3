package commands;

/** Argument keys and kinds of the screens. */
public enum ImageCommand {
    SHOW_IMAGE
}
