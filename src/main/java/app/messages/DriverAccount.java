package app.messages;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The driver's account as the server sends it (driver/account): the keys of the entries that have
 * news for the driver (e.g. a menu item's name), whether the balance is shown, the credit text
 * and the newest app version.
 */
public final class DriverAccount {
    public final ArrayList entries = new ArrayList();
    public final boolean showBalance;
    public final String credit;
    /** The newest app version the server offers (0 when it names none). */
    public final long latestVersionCode;

    public DriverAccount(JSONObject json) {
        JSONArray list = json.optJSONArray("entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            entries.add(list.optString(i));
        }
        showBalance = json.optBoolean("showBalance", false);
        credit = json.has("credit") ? json.optString("credit") : null;
        latestVersionCode = json.optLong("latestVersionCode", 0);
    }
}
