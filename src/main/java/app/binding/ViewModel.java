package app.binding;

import android.view.View;

import app.coordinator.BaseCoordinator;
import app.properties.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The state of one screen: its properties, which bind() attaches to the views under a root (each
 * property's factory finds its view), and the screen's dialogs to its window.
 */
public class ViewModel {
    public final BaseCoordinator owner;
    public final List<Property> properties = new ArrayList<>();

    public ViewModel(BaseCoordinator owner) {
        this.owner = owner;
    }

    public void bind(View root) {
        for (Property property : new ArrayList<>(properties)) {
            property.bind(root);
        }
    }

    public InputProperty createInput(Function factory) {
        return new InputProperty(this, factory);
    }

    public StatefulButton createToggle(Function factory) {
        return new StatefulButton(this, factory);
    }
}
