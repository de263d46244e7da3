package app.binding;

import java.util.function.Function;

/** A list of label/value rows (subscription details, done screen). */
public class RowListProperty extends ListProperty {
    public RowListProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
