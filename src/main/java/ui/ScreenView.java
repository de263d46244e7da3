package ui;

/** A screen (an Activity) that shows a coordinator's model. */
public interface ScreenView {
}
