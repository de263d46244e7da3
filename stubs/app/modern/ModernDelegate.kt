// Stand-in for a renamed support-library internal: the delegate used on API 28 and above.
package app.modern

class ModernDelegate(@JvmField val kind: Int)
