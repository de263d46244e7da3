// Stand-in for the first-commit app/core2/ComponentHolder.kt (not in the build): only the
// (kind, flag) constructor and the value that app.core.ValueHolder sets.
package app.core2

class ComponentHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var value: Any? = null
}
