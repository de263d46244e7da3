package app.wallet.view;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a TopUpMethodsEvent.
 */
public enum TopUpMethodsAction {
    SHOW_TOP_UP_METHODS
}
