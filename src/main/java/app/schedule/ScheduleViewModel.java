/*
 * View model of the schedule confirm screen: the progress toolbar screen plus a title, a message,
 * and confirm and contact buttons.
 */
package app.schedule;

import app.binding.ButtonProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Schedule confirm (type 8). */
public class ScheduleViewModel extends ProgressViewModel {
    /**
     * This constructor does not assign these four fields; it only calls super.
     */
    public TextProperty title;
    public TextProperty message;
    public ButtonProperty confirmButton;
    public ButtonProperty contactButton;

    public ScheduleViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
