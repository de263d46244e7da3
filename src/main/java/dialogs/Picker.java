package dialogs;

import app.dialogs.actions.DialogAction;

import java.util.List;
import java.util.function.Function;

/** A prompt whose answer the user types; the entered text becomes the event of input. */
public class Picker extends Prompt {
    public final Function input;

    public Picker(String title, Function input, List<DialogAction> actions) {
        super(title, null, actions);
        this.input = input;
    }

    /** Where the answer is typed, once the prompt shows. */
    public android.widget.TextView field;

    /** The event of the answer typed. */
    public Object entered() {
        return input.apply(field.getText().toString());
    }
}
