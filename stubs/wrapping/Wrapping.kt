// Stand-in for Play services' object wrapper (a binder holding a local object).
package wrapping

interface ObjectHandle : android.os.IInterface

class WrappedObject(@JvmField val value: Any?) : android.os.Binder(), ObjectHandle {
    override fun asBinder(): android.os.IBinder = this

    companion object {
        @JvmStatic fun fromBinder(binder: android.os.IBinder?): ObjectHandle? = binder as? ObjectHandle
        @JvmStatic fun unwrap(handle: ObjectHandle?): Any? = (handle as? WrappedObject)?.value
    }
}
