package properties;

import java.util.function.Function;

/** An icon of a screen's model (a kb.DrawableIcon value). */
public class IconProperty extends app.map.presenter.ValueProperty {
    public IconProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }
}
