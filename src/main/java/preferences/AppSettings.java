package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The bubble's settings: the label shown in place of the fare's, and the device's number. */
public final class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = context.getSharedPreferences("bubble", Context.MODE_PRIVATE);
    }

    public String labelPlaceholder() {
        return preferences.getString("label_placeholder", "…");
    }

    public String deviceNumber() {
        return preferences.getString("device_number", null);
    }
}
