/*
 * Input event whose type SlideStatsFragment casts to SlideButton on each button press.
 */
package app.stats;

import mvi.InputEvent;

public final class SlideInput extends InputEvent {
    public SlideInput(Enum command, Object model) {
        super(command, model);
    }
}
