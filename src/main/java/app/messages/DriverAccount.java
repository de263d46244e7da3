package app.messages;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The driver's account as the server sends it (driver/account): the keys of the entries that have
 * news for the driver (e.g. a menu item's name), and whether the balance is shown.
 */
public final class DriverAccount {
    public final ArrayList entries = new ArrayList();
    public final boolean showBalance;
    public final String credit;

    public DriverAccount(JSONObject json) {
        JSONArray list = json.optJSONArray("entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            entries.add(list.optString(i));
        }
        showBalance = json.optBoolean("showBalance", false);
        credit = json.has("credit") ? json.optString("credit") : null;
    }
}
