// Stand-in for the app's analytics event log (its backend is not here): keeps tracked event names.
package analytics

object EventLog {
    @JvmField val events: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    @JvmStatic fun track(name: String) { events.add(name) }
}
