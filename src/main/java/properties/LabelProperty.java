package properties;

import java.util.function.Function;

/** A text of a screen's model. */
public class LabelProperty extends app.map.presenter.ValueProperty {
    public LabelProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }
}
