package app.menu;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a MenuEvent.
 */
public enum MenuAction {
}
