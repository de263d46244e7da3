package theme

import android.content.Context
import androidx.core.graphics.ColorUtils

/** The theme's toolbar and accent colours, read from a context's theme. */
class ColorResolver(@JvmField val toolbar: Toolbar, @JvmField val accent: Accent) {

    class Toolbar(@JvmField val background: Int)

    class Accent(@JvmField val color: Int) {
        /** The accent colour with the given alpha (0-255). */
        fun withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
    }

    companion object {
        @JvmStatic
        fun of(context: Context): ColorResolver {
            val colors = colors.ColorResolver(context)
            return ColorResolver(Toolbar(colors.primaryColor()), Accent(colors.secondaryColor()))
        }
    }
}
