// Stand-in for renamed Compose text internals (Compose's text module is not in the build): a
// typeface request and the resolver that answers it with a state holding the typeface.
package fonts

import androidx.compose.runtime.State

class TypefaceRequest(
    @JvmField val fontFamily: Family?,
    @JvmField val fontWeight: Weight,
    @JvmField val fontStyle: Slant,
    @JvmField val fontSynthesis: Synthesis,
    @JvmField val cacheKey: Any?
)

fun interface FontFamilyResolver {
    fun resolve(request: TypefaceRequest): State<Any?>
}
