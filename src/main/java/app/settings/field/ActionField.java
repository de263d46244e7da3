package app.settings.field;

import java.util.function.Function;

import widgets.ViewModel;

/** A button or a choice row of a settings screen: its text, and its taps. */
public class ActionField extends ToggleField {
    public ActionField(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
