// Stand-in for a renamed library internal.
package items

class SourceItem(@JvmField val value: Any?)
