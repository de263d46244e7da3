package account;

/** Whether a refresh runs. */
public final class RefreshState {
    public boolean refreshing;
}
