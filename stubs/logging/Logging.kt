// Stand-in for a renamed in-app-messaging internal: its debug log.
package logging

object Logging {
    @JvmStatic fun logd(message: String) { android.util.Log.d("FIAM.Headless", message) }
}
