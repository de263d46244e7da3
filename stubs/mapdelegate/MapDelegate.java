// Stand-in for the maps renderer's remote map interface proxy.
package mapdelegate;

import android.os.IBinder;

import binder.RemoteTransactor;

public final class MapDelegate extends RemoteTransactor {
    public static final String DESCRIPTOR = "mapdelegate.MapDelegate";

    public MapDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
