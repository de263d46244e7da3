// Stand-in for a renamed library internal: success/failure callbacks and a drawer-close check.
package channels

interface Channel {
    fun canDrawerClose(child: android.view.View): Boolean
    fun onFailure(e: Throwable)
    fun onSuccess(result: Any?)
}
