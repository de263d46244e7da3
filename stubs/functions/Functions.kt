// Stand-in for renamed library internals: one-argument functions.
package functions

interface Transform {
    fun apply(input: Any?): Any
}

interface Mapper {
    fun apply(p0: Any?): Any?
}
