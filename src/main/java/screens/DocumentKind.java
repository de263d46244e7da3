package screens;

/** Argument keys and kinds of the screens. */
public enum DocumentKind {
    LEGAL
}
