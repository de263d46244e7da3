/*
 * Adds placeholder text to a value property: after the base show writes visibility and value, a
 * set placeholder goes to a TextView widget as its hint.
 */
package app.map.presenter;

import android.widget.TextView;

import java.util.function.Function;

import properties.PropertyModel;

/** An input of a screen's model with a placeholder shown while it is empty. */
public class FormattedInput extends ValueProperty {
    public final Placeholder placeholder = new Placeholder();

    public FormattedInput(PropertyModel model, Function extractor) {
        super(model, extractor);
    }

    @Override
    protected void show() {
        super.show();
        if (widget instanceof TextView && placeholder.text != null) {
            ((TextView) widget).setHint(placeholder.text);
        }
    }

    public final class Placeholder {
        public String text;

        /**
         * Storing the text and then calling show updates the owning input at once; a null text
         * leaves any hint already on the widget in place.
         */
        public void set(String text) {
            this.text = text;
            show();
        }
    }
}
