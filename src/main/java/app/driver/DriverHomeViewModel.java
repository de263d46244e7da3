/*
 * Binding holder for the driver home that adds public, mutable properties for each control to the
 * progress view model; the constructor only passes the owner coordinator up, so every property
 * stays null until assigned from outside.
 */
package app.driver;

import app.binding.ButtonProperty;
import app.binding.ClickableProperty;
import app.binding.StatefulButton;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Driver home (type 4): toggles, buttons, labels and the block banner. */
public class DriverHomeViewModel extends ProgressViewModel {
    public StatefulButton tripButton;
    public StatefulButton statusToggle;
    public ButtonProperty backToTripButton;
    public StatefulButton blockBanner;
    public TextProperty blockTitle;
    public TextProperty blockMessage;
    /**
     * channelButton, channelsLabel, limitLabel and pendingLabel share their names with the tags
     * DriverHomeFactories kinds 0 to 3 look up.
     */
    public ButtonProperty channelButton;
    public TextProperty channelsLabel;
    public ButtonProperty scheduledJobsButton;
    public TextProperty limitLabel;
    public TextProperty pendingLabel;
    /**
     * driversToggle, trafficToggle and workingRadiusButton match the tags of kinds 4 to 6.
     */
    public StatefulButton driversToggle;
    public StatefulButton trafficToggle;
    public ButtonProperty workingRadiusButton;
    /**
     * These three labels match the tags of kinds 7 to 9.
     */
    public TextProperty ratingLabel;
    public TextProperty onlineTimeLabel;
    public TextProperty activeTimeLabel;
    public TextProperty balanceLabel;
    public TextProperty debtLabel;
    public StatefulButton heatmapToggle;
    public ButtonProperty sosButton;
    public ButtonProperty walletButton;
    public ClickableProperty statsButton;

    public DriverHomeViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
