// Stand-in for Compose's span style (Compose's text module, ui-text, is not in the build): the font attributes of a styled
// range, each null when the range doesn't set it.
package textstyle

import fonts.Family
import fonts.Slant
import fonts.Synthesis
import fonts.Weight

class SpanStyleSpec(
    @JvmField val fontFamily: Family? = null,
    @JvmField val fontWeight: Weight? = null,
    @JvmField val fontStyle: Slant? = null,
    @JvmField val fontSynthesis: Synthesis? = null
)
