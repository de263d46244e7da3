/*
 * Forwards a lifecycle owner's start, stop and destroy events to a CameraRegistry. Start marks the
 * owner active, stop marks it inactive, and destroy removes the owner's registry entries. The
 * annotated methods are invoked by the androidx lifecycle once this observer is added to a
 * lifecycle.
 */
package camera;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class CameraLifecycleObserver implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final CameraRegistry registry;

    public CameraLifecycleObserver(LifecycleOwner lifecycleOwner, CameraRegistry registry) {
        this.owner = lifecycleOwner;
        this.registry = registry;
    }

    /**
     * Does nothing if the registry has no observer for this owner. Otherwise, under the registry
     * lock, it marks the owner inactive and deletes every camera key mapped to the observer. It
     * then drops the observer's key set and detaches the observer so no further events arrive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        CameraRegistry registry = this.registry;
        synchronized (registry.lock) {
            CameraLifecycleObserver observer = registry.observerFor(lifecycleOwner);
            if (observer != null) {
                registry.setInactive(lifecycleOwner);
                Iterator it = ((Set) ((HashMap) registry.observerKeys).get(observer)).iterator();
                while (it.hasNext()) {
                    ((HashMap) registry.cameras).remove((CameraKey) it.next());
                }
                ((HashMap) registry.observerKeys).remove(observer);
                observer.owner.getLifecycle().removeObserver(observer);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.registry.setActive(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        this.registry.setInactive(lifecycleOwner);
    }
}
