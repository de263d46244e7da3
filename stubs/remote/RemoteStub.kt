// Stand-in for a renamed Play services internal: a binder proxy that sends one call code with a parcel.
package remote

open class RemoteStub(@JvmField val remote: android.os.IBinder, @JvmField val descriptor: String) {
    fun obtainParcel(): android.os.Parcel {
        val parcel = android.os.Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    @Throws(android.os.RemoteException::class)
    fun transact(data: android.os.Parcel, code: Int) {
        val reply = android.os.Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
