/*
 * Adds nothing to TextProperty; owner and factory pass straight to it.
 */
package binding;

import app.binding.TextProperty;
import app.binding.ViewModel;

import java.util.function.Function;

/** A text of the screen. */
public class TextBinding extends TextProperty {
    public TextBinding(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
