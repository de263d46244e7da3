/* Stand-in for Firebase Performance's custom trace (its reporting needs Google's servers): a named
 * timer with attributes, kept in memory. */
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val attributes = HashMap<String, String>()
    var startNanos = 0L
        private set
    var durationNanos = -1L
        private set

    fun start() {
        startNanos = System.nanoTime()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun stop() {
        if (durationNanos < 0) durationNanos = System.nanoTime() - startNanos
    }
}
