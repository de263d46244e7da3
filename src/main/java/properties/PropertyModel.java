package properties;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's model: its properties, each finding its widget in the screen's view (bind) and
 * keeping its value for a view bound later.
 */
public class PropertyModel {
    public final PropertyOwner owner;
    public final List<app.map.presenter.ValueProperty> properties = new ArrayList<>();
    public Object view;

    public PropertyModel(PropertyOwner owner) {
        this.owner = owner;
    }

    /** Binds every property to its widget in the view. */
    public void bind(Object view) {
        this.view = view;
        for (app.map.presenter.ValueProperty property : properties) {
            property.bind(view);
        }
    }
}
