// Stand-in for a renamed in-app-messaging internal: the callback of its impression timer.
package app.inappdisplay

interface TimerCallback {
    fun onFinish()
}
