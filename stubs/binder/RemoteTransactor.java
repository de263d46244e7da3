// Stand-in for the maps library's binder proxy base (request parcel, call by code).
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import projection.ProjectionProxy;

public class RemoteTransactor extends ProjectionProxy {
    public RemoteTransactor(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel obtainParcel() {
        return newRequest();
    }

    public final void transact(Parcel request, int code) throws RemoteException {
        call(request, code).recycle();
    }
}
