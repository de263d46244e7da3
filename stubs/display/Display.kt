// Stand-in for renamed in-app-messaging internals: the message display and its log.
package display

interface DismissListener {
    fun onDismiss()
}

open class MessageDisplay {
    @JvmField var message: Any? = null
    @JvmField var callbacks: Any? = null
    @JvmField var attachedTo: android.app.Activity? = null
    open fun removeFrom(activity: android.app.Activity?) { if (attachedTo === activity) attachedTo = null }
}

object DisplayLog {
    @JvmStatic fun debug(message: String) { android.util.Log.d("FIAM.Display", message) }
}
