/*
 * Tracks bound cameras and per-owner lifecycle observers under one lock. create makes a camera for
 * an owner and camera set, rejects a repeated pair, and adds a lifecycle observer only for an
 * owner that has none. bind attaches use cases and activates the owner's cameras if the owner is
 * already started. setActive and setInactive update every camera the owner's observer holds.
 */
package camera;

import adapter.CameraSetKey;
import adapter.ServiceFacade;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import core.Envelope;

import filter.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The bound cameras by (owner, camera set), and for each owner's lifecycle observer the keys it
 * holds. A camera runs (active) while its owner is at least started.
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final HashMap<CameraKey, BoundCamera> cameras = new HashMap<>();
    public final HashMap<CameraLifecycleObserver, Set<CameraKey>> observerKeys = new HashMap<>();

    public Collection<BoundCamera> boundCameras() {
        synchronized (lock) {
            // Returns a copy, so callers can iterate outside the lock while the map changes.
            return new ArrayList<>(cameras.values());
        }
    }

    public CameraLifecycleObserver observerFor(LifecycleOwner owner) {
        synchronized (lock) {
            // Linear search by owner identity. create adds an observer only when this finds none,
            // so each owner has at most one.
            for (CameraLifecycleObserver observer : observerKeys.keySet()) {
                if (observer.owner == owner) {
                    return observer;
                }
            }
            return null;
        }
    }

    /** Makes the camera for owner on the facade's cameras and watches the owner's lifecycle. */
    public BoundCamera create(LifecycleOwner owner, ServiceFacade facade) {
        synchronized (lock) {
            CameraKey key = new CameraKey(owner, new CameraSetKey(facade.cameras));
            if (cameras.containsKey(key)) {
                throw new IllegalArgumentException("LifecycleCamera already exists for the given LifecycleOwner and set of cameras");
            }
            BoundCamera camera = new BoundCamera(owner, facade);
            // observerFor takes the same lock again; Java monitors are reentrant, so this nested
            // synchronized does not block.
            CameraLifecycleObserver observer = observerFor(owner);
            if (observer == null) {
                observer = new CameraLifecycleObserver(owner, this);
                observerKeys.put(observer, new HashSet<>());
                // Only an owner's first camera adds an observer to its lifecycle. Later cameras
                // add their keys to the existing observer's set.
                owner.getLifecycle().addObserver(observer);
            }
            observerKeys.get(observer).add(key);
            cameras.put(key, camera);
            return camera;
        }
    }

    /** Attaches the use cases; the camera runs at once when its owner is started. */
    public void bind(BoundCamera camera, List<Filter> effects, List<Envelope> useCases) {
        synchronized (lock) {
            camera.attach(useCases);
            // setActive recomputes every camera of this owner, not only the one just bound.
            if (camera.getOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                setActive(camera.getOwner());
            }
        }
    }

    public void setActive(LifecycleOwner owner) {
        setState(owner, true);
    }

    public void setInactive(LifecycleOwner owner) {
        setState(owner, false);
    }

    private void setState(LifecycleOwner owner, boolean active) {
        synchronized (lock) {
            CameraLifecycleObserver observer = observerFor(owner);
            // An owner with no camera made by create has no observer, so nothing changes.
            if (observer == null) {
                return;
            }
            for (CameraKey key : observerKeys.get(observer)) {
                BoundCamera camera = cameras.get(key);
                if (camera != null) {
                    // Example: setActive on a camera with no use cases leaves it false, as it does
                    // after unbindUseCases has emptied its list.
                    camera.active = active && !camera.useCases.isEmpty();
                }
            }
        }
    }
}
