package app.updates;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.rxjava3.core.Single;

/**
 * Opens the app's store page so the driver can update (Play's in-app update service is not here);
 * gives back the source and id it was launched for.
 */
public final class UpdateLauncher {
    public final Context context;

    public UpdateLauncher(Context context) {
        this.context = context;
    }

    public Single<String> launch(UpdateSource source, String sourceId) {
        return Single.fromCallable(() -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return source + ":" + sourceId;
        });
    }
}
