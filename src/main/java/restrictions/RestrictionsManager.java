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

    /** Whether the system restricts apps in the background at all. */
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** Whether the app is exempt from the restrictions. */
    public boolean isGranted() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isIgnoringBatteryOptimizations(context.getPackageName());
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
