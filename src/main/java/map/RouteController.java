package map;

import app.maps.overlay.LocationMapController;
import app.payment.FormState;

import config.ConfigProvider;

/** An overlay with a route: the camera can be sent to the route's points of the current mode. */
public abstract class RouteController extends LocationMapController {

    protected RouteController(ConfigProvider config, FormState formState, Object callbacks) {
        super(config, formState, callbacks);
    }

    public abstract void rebuildMarkers();

    /** Sends the camera to the points of the current mode; nothing when there are none. */
    public void refreshRoute(boolean animate, boolean zoomIn) {
        if (!getPoints().isEmpty()) {
            moveCamera(animate, zoomIn);
        }
    }
}
