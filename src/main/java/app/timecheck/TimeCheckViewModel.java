/*
 * Holds the time check screen's bindable fields: the clock-setting mode and time zone labels, the
 * device and server times, and the settings and verify buttons.
 */
package app.timecheck;

import app.binding.ButtonProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Device/server time check (type 13). */
public class TimeCheckViewModel extends ProgressViewModel {
    public TextProperty modeLabel;
    public TextProperty timeZoneLabel;
    public TextProperty deviceTime;
    public TextProperty serverTime;
    public ButtonProperty settingsButton;
    public ButtonProperty verifyButton;

    public TimeCheckViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
