// Stand-in for a renamed in-app-messaging internal: the callbacks a displayed message reports to.
package app.display.callbacks

interface DisplayCallbacks {
    fun impressionDetected()
}
