// Stand-in for the maps renderer's projection binder (the renderer is not here).
package projection

open class ProjectionProxy(@JvmField val remote: android.os.IBinder, @JvmField val descriptor: String) {
    fun newRequest(): android.os.Parcel = android.os.Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    @Throws(android.os.RemoteException::class)
    fun call(request: android.os.Parcel, code: Int): android.os.Parcel {
        val reply = android.os.Parcel.obtain()
        try {
            remote.transact(code, request, reply, 0)
            reply.readException()
        } finally {
            request.recycle()
        }
        return reply
    }
}
