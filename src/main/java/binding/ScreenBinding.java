package binding;

import android.view.View;

import app.binding.ViewModel;
import app.coordinator.BaseCoordinator;
import app.properties.DialogHost;
import app.properties.Property;

import java.util.ArrayList;

import widgets.ViewWidget;

/**
 * A screen model whose parts are found on the screen's view object (the Activity) rather than
 * under a root view: each part's factory gives the view's widget. Its dialogs show in the
 * view's window.
 */
public class ScreenBinding extends ViewModel {
    public final DialogHost dialogRequests = new DialogHost();

    public ScreenBinding(BaseCoordinator owner) {
        super(owner);
    }

    public void bind(Object view) {
        if (view instanceof View) {
            super.bind((View) view);
            return;
        }
        for (Property property : new ArrayList<>(properties)) {
            Object found = property.factory.apply(view);
            if (found instanceof ViewWidget) {
                property.bindView(((ViewWidget) found).widgetView);
            }
        }
        if (view instanceof android.content.Context) {
            dialogRequests.attach((android.content.Context) view);
        }
    }
}
