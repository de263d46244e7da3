// Stand-in for a renamed Firebase internal.
package prefixes

class Prefix(@JvmField val value: String)
