/*
 * Looks up the display name for a phone number in the device contacts through the PhoneLookup
 * content provider.
 */
package contacts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** Finds a phone number in the address book; nothing without the contacts permission or a number. */
public final class ContactLookup {
    public final Context context;

    public ContactLookup(Context context) {
        this.context = context;
    }

    public Contact find(String phone) {
        // A null or empty phone, or no READ_CONTACTS grant, returns null before any query is made.
        if (phone == null || phone.isEmpty()
                || context.checkSelfPermission("android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The number is URI-encoded before it is appended, so characters such as + or spaces stay
        // in the path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first matching row's name is used; a null cursor or no rows gives null, and
            // try-with-resources closes the cursor either way.
            return cursor != null && cursor.moveToFirst() ? new Contact(cursor.getString(0)) : null;
        }
    }
}
