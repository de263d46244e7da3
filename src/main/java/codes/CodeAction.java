package codes;

/**
 * The actions the code screen offers.
 */
public enum CodeAction {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
