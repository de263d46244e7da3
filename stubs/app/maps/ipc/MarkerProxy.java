// Stand-in for the maps renderer's remote marker proxy.
package app.maps.ipc;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class MarkerProxy extends BaseProxy implements MarkerInterface {
    public static final String DESCRIPTOR = "app.maps.ipc.MarkerInterface";

    public MarkerProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
