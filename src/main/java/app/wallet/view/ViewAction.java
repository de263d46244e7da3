package app.wallet.view;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a ViewActionEvent.
 */
public enum ViewAction {
}
