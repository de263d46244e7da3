/*
 * Declares the set-time screen's title, time picker and button fields over ProgressViewModel; the
 * constructor leaves them null.
 */
package app.settime;

import app.binding.ButtonProperty;
import app.binding.TextProperty;
import app.binding.TimePickerProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Set time (type 14). */
public class SetTimeViewModel extends ProgressViewModel {
    public TextProperty title;
    public TimePickerProperty timePicker;
    public ButtonProperty setTimeButton;

    public SetTimeViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
