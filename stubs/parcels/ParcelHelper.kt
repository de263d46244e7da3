// Stand-in for a renamed Play services internal: parcel read/write helpers.
package parcels

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    @JvmStatic fun writeBinderObject(parcel: Parcel, value: android.os.IInterface?) { parcel.writeStrongBinder(value?.asBinder()) }
    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) parcel.writeInt(0) else { parcel.writeInt(1); value.writeToParcel(parcel, 0) }
    }
    @JvmStatic fun <T> readParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}
