// Stand-in for Play in-app update's manager (Google's update service is not reachable here): it
// answers the update check from the update info it is given, none available until one is set.
package appupdate;

import android.content.Context;
import io.reactivex.rxjava3.core.Single;

public class UpdateManager {
    private static UpdateManager shared;

    /** What the store reports for this app; 1 is "no update available". */
    public volatile UpdateInfo updateInfo = new UpdateInfo(1, null, null);

    public static synchronized UpdateManager create(Context context) {
        if (shared == null) {
            shared = new UpdateManager();
        }
        return shared;
    }

    public Single<UpdateInfo> appUpdateInfo() {
        return Single.fromCallable(() -> updateInfo);
    }
}
