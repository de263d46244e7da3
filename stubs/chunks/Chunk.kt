// Stand-in for a renamed library internal: a chunk of model data handed to native init.
package chunks

class Chunk(@JvmField val value: Any?)
