package presentation;

/** A screen's state as its view shows it. */
public interface ScreenModel {
}
