package app.ui;

/** Where a screen's view goes. */
public interface ViewParent {
}
