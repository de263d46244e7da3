// Stand-in for a renamed library internal: a counter set to a value.
package counters

open class Counter {
    @JvmField var value = 0
    open fun update(value: Int) { this.value = value }
}
