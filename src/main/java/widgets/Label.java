/*
 * Adds nothing to the base widget; the constructor only passes its arguments up.
 */
package widgets;

import java.util.function.Function;

import controls.Widget;

/** A text on screen. */
public class Label extends Widget {
    public Label(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
