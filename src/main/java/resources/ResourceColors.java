package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colours from the app's resources, resolved for the context's theme. */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int get(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
