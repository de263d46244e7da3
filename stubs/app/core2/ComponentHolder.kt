package app.core2

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/core2/ComponentHolder.kt, which cannot
 * join the build yet (it needs some eighty missing camera, loader and startup classes). It holds only
 * what the files in the build call: the (kind, flag) and (value, kind) constructors, the value, and
 * getColorAt. Delete this file when the first-commit ComponentHolder joins the build.
 */
class ComponentHolder {

    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    fun getColorAt(index: Int): Int {
        val colors = value as IntArray
        // The index is 1-based: index 1 reads colors[0], and index 0 throws.
        return colors[index - 1]
    }
}
