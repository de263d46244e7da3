package account;

/** What the driver does on the account-merge screens. */
public enum MergeAction {
    INPUT_CURRENT_PASSWORD,
    INPUT_MERGE_PASSWORD,
    CALL_WARNING_ACCEPTED,
    AGREE_TO_MERGE,
    EXIT
}
