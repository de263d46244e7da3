// Stand-in for the Firebase Sessions event encoder: the fields as JSON.
package sessions;

import org.json.JSONObject;

/** Plain replacement for the sessions library's event encoder: the event's fields as JSON. */
public final class SessionEventEncoder {
    private SessionEventEncoder() {
    }

    public static String encode(SessionEvent event) {
        return new JSONObject(event.fields).toString();
    }
}
