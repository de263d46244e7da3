package widgets;

import java.util.function.Function;

/** A text that is shown or hidden with its value. */
public class ToggleLabel extends Label {
    public ToggleLabel(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
