package app.alerts

/** An alert to show: a title and a message. */
class Alert(@JvmField val title: String?, @JvmField val message: String?)
