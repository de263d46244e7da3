package app.maps.overlay;

import config.ConfigProvider;
import app.payment.FormState;
import app.route.managers.MarkerTypeAssigner;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * A map overlay: the elements it draws, kept in memory, the display mode, and the camera moves it
 * asks for (its points with the animate and zoom-in flags).
 */
public abstract class LocationMapController {
    public final ConfigProvider config;
    public final FormState formState;
    public final List<MapElement> elements = new ArrayList<>();
    public final OverlayObservers observers = new OverlayObservers();
    public final PublishSubject<triple.Triple> cameraMoves = PublishSubject.create();
    public boolean visible = true;
    public int mode;

    protected LocationMapController(ConfigProvider config, FormState formState) {
        this.config = config;
        this.formState = formState;
    }

    public abstract boolean supportsMode(int mode);

    public abstract MarkerTypeAssigner markerTypeAssigner();

    public abstract List getPoints();

    public abstract void resetCamera();

    /** Adds the element to those drawn; a marker first gets its drawing priority. */
    public void addElement(MapElement element) {
        if (element instanceof MapMarker) {
            markerTypeAssigner().accept(element);
        }
        elements.add(element);
    }

    /** A mode the overlay does not support is ignored. */
    public void setMode(int mode) {
        if (supportsMode(mode)) {
            this.mode = mode;
        }
    }

    public void moveCamera(boolean animate, boolean zoomIn) {
        cameraMoves.onNext(new triple.Triple(getPoints(), animate, zoomIn));
    }
}
