// Stand-in for a renamed support-library internal: the delegate used below API 28.
package app.legacy

class LegacyDelegate(@JvmField val kind: Int)
