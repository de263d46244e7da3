package restrictions;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import util.KeyValueStore;

/** The system's background restrictions on the app (battery optimisation). */
public final class RestrictionsManager {
    public final Context context;
    public final Repository repository;

    public RestrictionsManager(Context context, KeyValueStore preferences) {
        this.context = context;
        this.repository = new Repository(new Store(preferences));
    }

    /** Whether a background restriction applies to the app: it is not exempt from battery optimisation. */
    public boolean isAvailable() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return Build.VERSION.SDK_INT >= 23 && power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Whether the user has put the app under the system's background restriction (only settings lift it). */
    public boolean isGranted() {
        android.app.ActivityManager activities = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return Build.VERSION.SDK_INT >= 28 && activities != null && activities.isBackgroundRestricted();
    }

    public static final class Repository {
        public final Store store;

        public Repository(Store store) {
            this.store = store;
        }
    }

    public static final class Store {
        public final KeyValueStore preferences;

        public Store(KeyValueStore preferences) {
            this.preferences = preferences;
        }
    }
}
