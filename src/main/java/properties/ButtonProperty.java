package properties;

import java.util.function.Function;

/** A button of a screen's model: its label and taps. */
public class ButtonProperty extends ClickableProperty {
    public ButtonProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }
}
