// Stand-in for a renamed in-app-messaging internal: the display shown over an activity.
package messaging

class MessageSession(@JvmField val display: display.MessageDisplay, @JvmField val activity: android.app.Activity?)
