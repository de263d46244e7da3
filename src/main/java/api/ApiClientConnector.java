package api;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.GoogleApi;

/**
 * A client of one Play services API, with the settings it is connected by.
 */
public final class ApiClientConnector {
    public final Context context;
    public final Activity activity;
    public final ApiDefaults api;
    public final ApiClientBuilder options;
    public final GoogleApi.Settings settings;

    public ApiClientConnector(Context context, Activity activity, ApiDefaults api, ApiClientBuilder options, GoogleApi.Settings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
