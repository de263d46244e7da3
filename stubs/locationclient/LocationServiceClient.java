// Stand-in for Play services' fused location client (Google's location service is not here): the
// listener keys registered with it; a registered listener gets each fix of the platform's GPS
// provider as a LocationResult.
package locationclient;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class LocationServiceClient {
    public final Set<Object> listenerKeys = new LinkedHashSet<>();
    private final Map<Object, LocationListener> platformListeners = new HashMap<>();
    private LocationManager manager;

    public synchronized void requestLocationUpdates(Context context, Object key, Consumer<LocationResult> callback) {
        manager = context.getSystemService(LocationManager.class);
        LocationListener listener = location -> callback.accept(LocationResult.create(Collections.singletonList(location)));
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        listenerKeys.add(key);
        platformListeners.put(key, listener);
    }

    /** Stops the fixes of a key's listener (ListenerCalls.unregister). */
    synchronized void release(Object key) {
        LocationListener listener = platformListeners.remove(key);
        if (listener != null) manager.removeUpdates(listener);
    }
}
