// Stand-in for a renamed library internal.
package helpers

class ContextHelper(@JvmField val context: android.content.Context, @JvmField val kind: Int)
