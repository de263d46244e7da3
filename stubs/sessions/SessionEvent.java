// Stand-in for the Firebase Sessions event: its named fields.
package sessions;

import java.util.LinkedHashMap;

/** Plain replacement for the sessions library's event: its named fields. */
public final class SessionEvent {
    public final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
}
