package app.maps.overlay;

import app.card.PricingConfig;
import app.core.AppContext;
import app.payment.Bounds;
import app.payment.FormState;

import config.ConfigProvider;

import java.util.Arrays;

/** The trip overlays' base: a route overlay in the app's context that answers map gestures. */
public abstract class RouteMapController extends map.RouteController {
    public final AppContext context;
    /** The driver's own position, moved only while the drop-off icon is shown. */
    public final map.LabelOverlay locationMarker = new LocationMarker("DRIVER_LOCATION");
    public boolean showDropoffIcon;
    /** Set once the first location has reached the overlay. */
    public boolean initialized;

    protected RouteMapController(AppContext context, ConfigProvider config, FormState formState, Object callbacks) {
        super(config, formState, callbacks);
        this.context = context;
        locationMarker.setVisible(false);
    }

    /** Shows a named marker; it replaces the one of the same type shown before. */
    public void showLocation(map.NamedLocation marker) {
        for (int i = elements.size() - 1; i >= 0; i--) {
            MapElement element = elements.get(i);
            if (element instanceof map.NamedLocation && ((MapMarker) element).key.type.equals(marker.key.type)) {
                ((MapMarker) element).remove();
                elements.remove(i);
            }
        }
        addElement(marker);
        marker.setVisible(marker.location != null);
    }

    /** A gesture on the map; true while the user moves it. */
    public abstract void onMapGesture(boolean moving);

    public abstract int getDefaultMode();

    /** Sends the camera to take in the whole area. */
    public void fitBounds(Bounds bounds, boolean animate, boolean zoomIn) {
        cameraMoves.onNext(new triple.Triple(Arrays.asList(PricingConfig.northEast(bounds), PricingConfig.southWest(bounds)), animate, zoomIn));
    }
}
