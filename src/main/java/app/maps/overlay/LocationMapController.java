package app.maps.overlay;

import config.ConfigProvider;
import app.payment.FormState;
import app.route.managers.MarkerTypeAssigner;

import io.reactivex.rxjava3.subjects.PublishSubject;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
    /** What the owner handed the overlay to hear from it (gesture and state callbacks). */
    public final Object callbacks;
    /** The server client and the owner's handler, set by the overlays that have them. */
    public app.client.ClientProvider client;
    public Object handler;
    private Handler mainHandler;

    protected LocationMapController(ConfigProvider config, FormState formState) {
        this(config, formState, null);
    }

    protected LocationMapController(ConfigProvider config, FormState formState, Object callbacks) {
        this.config = config;
        this.formState = formState;
        this.callbacks = callbacks;
    }

    /** Modes run from 1 (free) through 2 (follow) to 3 (the whole route). */
    public boolean supportsMode(int mode) {
        return mode >= 1 && mode <= 3;
    }

    public abstract MarkerTypeAssigner markerTypeAssigner();

    /** The points the camera takes in, in the current mode. */
    public Collection getFocusPoints() {
        return Collections.emptyList();
    }

    public List getPoints() {
        return new ArrayList(getFocusPoints());
    }

    /** Shows the overlay's current state: the camera goes to the points of the current mode. */
    public void refresh() {
        if (visible && !getPoints().isEmpty()) {
            moveCamera(true, false);
        }
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public final void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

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
