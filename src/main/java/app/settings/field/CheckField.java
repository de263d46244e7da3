package app.settings.field;

import java.util.function.Function;

import widgets.ViewModel;

/** A header or check row of a settings screen. */
public class CheckField extends ToggleField {
    public CheckField(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
