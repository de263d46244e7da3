/*
 * Output event that passes its command enum and model straight to OutputEvent.
 */
package app.stats;

import mvi.OutputEvent;

public final class SlideEvent extends OutputEvent {
    public SlideEvent(Enum command, Object model) {
        super(command, model);
    }
}
