/*
 * Runs against an Activity and launches one of two system screens, chosen by kind.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.util.function.Consumer;

/** Opens a system screen from the screen's Activity: 15 the date and time settings, 11 the contact picker. */
public final class NavigatorCommand implements Consumer<Activity> {
    /**
     * The request code under which the picked contact comes back to the Activity's
     * onActivityResult.
     */
    public static final int REQUEST_PHONE_FROM_CONTACTS = 11;
    public final int kind;

    public NavigatorCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Activity activity) {
        if (kind == 11) {
            // Picking from the phone-number URI returns one phone data row rather than a whole
            // contact.
            Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            activity.startActivityForResult(pick, REQUEST_PHONE_FROM_CONTACTS);
        } else {
            // Every kind other than 11 reaches here, not just 15, and no result is awaited.
            activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        }
    }
}
