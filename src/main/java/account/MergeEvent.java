package account;

/** An action on the account-merge screens with its text (a typed password), or null. */
public final class MergeEvent {
    public final MergeAction action;
    public final String payload;

    public MergeEvent(MergeAction action, String payload) {
        this.action = action;
        this.payload = payload;
    }
}
