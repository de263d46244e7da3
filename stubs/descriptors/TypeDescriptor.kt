// Stand-in for a renamed library internal.
package descriptors

data class TypeDescriptor(@JvmField val type: Class<*>)
