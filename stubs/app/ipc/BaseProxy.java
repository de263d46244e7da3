// Stand-in for the maps library's binder proxy base: request parcels and one-way-result calls.
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import projection.ProjectionProxy;

public class BaseProxy extends ProjectionProxy {
    public BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel obtainRequest() {
        return newRequest();
    }

    public final void transactVoid(Parcel request, int code) throws RemoteException {
        call(request, code).recycle();
    }
}
