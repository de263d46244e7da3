package app.messages;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.payment.EntryKind;
import app.payment.RolloutAssignmentEntry;

/**
 * The driver's account as the server sends it (driver/account): the keys of the entries that have
 * news for the driver (e.g. a menu item's name), whether the balance is shown, the credit text
 * and the newest app version.
 */
public final class DriverAccount {
    public final ArrayList entries = new ArrayList();
    public final boolean showBalance;
    public final String credit;
    /** The wallet's part (wallet/account): whether a transfer can be made, Stripe payout, the payout page. */
    public final Boolean transferAction;
    public final boolean stripePayoutEnabled;
    public final String payoutUrl;
    /** The newest app version the server offers (0 when it names none). */
    public final long latestVersionCode;

    public DriverAccount(JSONObject json) {
        JSONArray list = json.optJSONArray("entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            // A wallet entry comes as an object with its kind; a news entry as its key.
            JSONObject item = list.optJSONObject(i);
            if (item != null) {
                RolloutAssignmentEntry entry = new RolloutAssignmentEntry();
                entry.id = item.optString("id");
                try {
                    entry.kind = EntryKind.valueOf(item.optString("kind"));
                } catch (IllegalArgumentException e) {
                    // An entry of a kind this version does not know is skipped.
                    continue;
                }
                entries.add(entry);
            } else {
                entries.add(list.optString(i));
            }
        }
        showBalance = json.optBoolean("showBalance", false);
        credit = json.has("credit") ? json.optString("credit") : null;
        transferAction = json.optBoolean("transferAction", false);
        stripePayoutEnabled = json.optBoolean("stripePayoutEnabled", false);
        payoutUrl = json.has("payoutUrl") ? json.optString("payoutUrl") : null;
        latestVersionCode = json.optLong("latestVersionCode", 0);
    }
}
