package app.picker;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a PickerEvent.
 */
public enum PickerAction {
}
