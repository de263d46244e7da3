package app.wallet.view;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a CardListEvent.
 */
public enum CardListAction {
}
