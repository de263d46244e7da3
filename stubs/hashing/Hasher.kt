// Stand-in for a renamed library internal: a digest over bytes.
package hashing

interface Hasher {
    fun digest(p0: ByteArray?): ByteArray?
}
