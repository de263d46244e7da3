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

    protected RouteMapController(AppContext context, ConfigProvider config, FormState formState, Object callbacks) {
        super(config, formState, callbacks);
        this.context = context;
    }

    /** A gesture on the map; true while the user moves it. */
    public abstract void onMapGesture(boolean moving);

    public abstract int getDefaultMode();

    /** Sends the camera to take in the whole area. */
    public void fitBounds(Bounds bounds, boolean animate, boolean zoomIn) {
        cameraMoves.onNext(new triple.Triple(Arrays.asList(PricingConfig.northEast(bounds), PricingConfig.southWest(bounds)), animate, zoomIn));
    }
}
