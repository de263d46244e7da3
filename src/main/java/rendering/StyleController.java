/*
 * Pushes the current style to the target on each apply call and counts the calls in applied; style
 * may be swapped between calls.
 */
package rendering;

import java.util.function.Consumer;

/** Applies a style to a drawn map element. */
public final class StyleController {
    public Object style;
    public final Consumer<Object> target;
    public int applied;

    public StyleController(Object style, Consumer<Object> target) {
        this.style = style;
        this.target = target;
    }

    public void apply() {
        applied++;
        target.accept(style);
    }
}
