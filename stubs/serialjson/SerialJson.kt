// Stand-in for renamed kotlinx.serialization internals (JSON tree encoding and object serializers
// are internal there; the JSON module is not in the build): a tree node, the tree encoder's tags and
// elements, and a serializer's class annotations.
package serialjson

open class JsonNode

open class JsonTreeEncoder {
    @JvmField val tagStack = ArrayList<Any?>()
    @JvmField val content = LinkedHashMap<String, JsonNode>()

    open fun putElement(key: String, element: JsonNode) {
        content[key] = element
    }
}

interface AnnotatedSerializer {
    val annotations: List<Annotation>
}
