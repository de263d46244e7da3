// Stand-in for a renamed in-app-messaging internal: the sink analytics events are forwarded to.
package emitters

fun interface EventEmitter {
    fun emit(name: String, params: android.os.Bundle?)
}
