package themes

import android.content.Context
import android.util.TypedValue
import app.core2.ComponentHolder
import com.lanviren.taxi.driver.view.R

/**
 * Colours of a two-state row: the base palette, the palette used while checked (both read by
 * 1-based index) and the theme's accent colour.
 */
class ColorResolver(
    @JvmField val palette: ComponentHolder,
    private val checked: ComponentHolder,
    private val accent: Int
) {

    fun checkedPalette(): ComponentHolder = checked

    fun accentColor(): Int = accent

    class Factory {
        fun forContext(context: Context): ColorResolver {
            val accent = TypedValue()
            context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true)
            return ColorResolver(read(context, R.array.main_palette), read(context, R.array.main_checked_palette), accent.data)
        }

        private fun read(context: Context, id: Int): ComponentHolder {
            val array = context.resources.obtainTypedArray(id)
            val colors = IntArray(array.length()) { array.getColor(it, 0) }
            array.recycle()
            return ComponentHolder(colors, 9)
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
