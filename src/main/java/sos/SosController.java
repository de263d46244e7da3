/*
 * Opens the dialer with the number filled in; ACTION_DIAL does not place the call itself.
 */
package sos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Calls an SOS contact. */
public final class SosController {
    public final Context context;

    public SosController(Context context) {
        this.context = context;
    }

    public void callSos(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Required when context is not an Activity, for example an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
