package app.ui;

/** An event a screen's view sends to its presenter. */
public class UiEvent {
}
