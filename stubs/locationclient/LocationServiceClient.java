// Stand-in for Play services' location client: the listener keys registered with it.
package locationclient;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LocationServiceClient {
    public final Set<Object> listenerKeys = new LinkedHashSet<>();
}
