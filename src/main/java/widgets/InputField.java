/*
 * A text input whose setters each store one value and then call the inherited render(). show()
 * copies the stored values onto a bound EditText and leaves any other kind of view untouched.
 */
package widgets;

import android.view.View;
import android.widget.EditText;

import java.util.function.Function;

import controls.Widget;

/** A text input: its label (shown as the hint unless a hint is set) and input type. */
public class InputField extends Widget {
    public String label;
    public String hint;
    public int inputType;

    public InputField(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public void setLabel(String label) {
        this.label = label;
        render();
    }

    public void setHint(String hint) {
        this.hint = hint;
        render();
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        render();
    }

    @Override
    protected void show(View view) {
        if (view instanceof EditText) {
            EditText text = (EditText) view;
            // Only a null hint falls back to the label, so an empty-string hint still takes the
            // place of the label.
            text.setHint(hint != null ? hint : label);
            text.setInputType(inputType);
        }
    }
}
