package app.settings;

/** What a screen offers its presenter. */
public interface ScreenContract {
}
