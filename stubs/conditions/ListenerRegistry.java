// Stand-in for a renamed Firebase internal: the handlers registered by key (e.g. "fiam").
package conditions;

import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
}
