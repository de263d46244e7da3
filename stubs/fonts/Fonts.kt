// Stand-in for Compose's font types (Compose's text module, ui-text, is not in the build): a family, a weight, a slant
// (0 normal, 1 italic) and which styles may be synthesized.
package fonts

open class Family

class Weight(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val NORMAL = Weight(400)
    }
}

class Slant(@JvmField val value: Int)

class Synthesis(@JvmField val value: Int)
