package screens;

/** A screen's view as its presenter sees it. */
public interface ScreenView {
}
