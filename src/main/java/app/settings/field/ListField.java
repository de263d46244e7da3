package app.settings.field;

import java.util.function.Function;

import widgets.ViewModel;

/** A label of a settings screen (the region's code). */
public class ListField extends ToggleField {
    public ListField(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
