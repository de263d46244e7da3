package app.settings.field;

import java.util.function.Function;

import widgets.ViewModel;

/** A picture of a settings screen (the avatar): taps on it go out on clicks. */
public class ChoiceField extends ToggleField {
    public ChoiceField(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
