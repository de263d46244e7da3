// Stand-in for a renamed in-app-messaging internal: records how a message was dismissed.
package callbacks

open class MessageCallbacksImpl {
    @JvmField var dismissedAs: inappmessages.DismissType? = null
    open fun onDismissed(type: inappmessages.DismissType) { dismissedAs = type }
}
