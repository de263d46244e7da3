/*
 * Abstract screen model that sets up five form bindings: two text fields, a toggle, a date and a
 * picker. Each binding is tied to this model through its own accessor, created with a distinct
 * code from 25 to 29.
 */
package app.payment2;

import app.accessors.FieldAccessor;
import app.binding.DateBinding;
import app.binding.FieldBinding;
import app.binding.PickerBinding;
import app.binding.ScreenDeps;
import app.binding.ToggleBinding;
import app.screen.ViewModelBase;

public abstract class BaseFormView extends ViewModelBase {

    public final FieldBinding textField;

    public final FieldBinding secondaryField;

    public final ToggleBinding toggleField;

    public final DateBinding dateField;

    public final PickerBinding pickerField;

    /**
     * The base constructor runs first, so each binding receives a model whose base state is
     * already set. All five final fields are assigned exactly once, here.
     */
    public BaseFormView(ScreenDeps deps) {
        super(deps);

        FieldAccessor textAccessor = new FieldAccessor(25);
        this.textField = new FieldBinding(this, textAccessor);

        FieldAccessor secondaryAccessor = new FieldAccessor(26);
        this.secondaryField = new FieldBinding(this, secondaryAccessor);

        FieldAccessor toggleAccessor = new FieldAccessor(27);
        this.toggleField = new ToggleBinding(this, toggleAccessor);

        FieldAccessor dateAccessor = new FieldAccessor(28);
        this.dateField = new DateBinding(this, dateAccessor);

        FieldAccessor pickerAccessor = new FieldAccessor(29);
        this.pickerField = new PickerBinding(this, pickerAccessor);
    }
}
