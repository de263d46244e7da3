package colors

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/**
 * The theme's colour scheme: primary and secondary colours and their lighter shades.
 */
class ColorResolver(val context: Context) {

    /** Shades of one colour: shade n mixes the colour with white, n / (steps + 1) of the way. */
    class Shades(private val base: Int, private val steps: Int) {
        fun shade(n: Int): Int {
            val f = n.toFloat() / (steps + 1)
            return Color.rgb(
                (Color.red(base) + (255 - Color.red(base)) * f).toInt(),
                (Color.green(base) + (255 - Color.green(base)) * f).toInt(),
                (Color.blue(base) + (255 - Color.blue(base)) * f).toInt()
            )
        }
    }

    fun primaryColor(): Int = attr(androidx.appcompat.R.attr.colorPrimary)

    fun secondaryColor(): Int = attr(androidx.appcompat.R.attr.colorAccent)

    fun primaryShades() = Shades(primaryColor(), 5)

    fun secondaryShades() = Shades(secondaryColor(), 5)

    val extraShades: Shades
        get() = Shades(attr(androidx.appcompat.R.attr.colorPrimaryDark), 9)

    private fun attr(id: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(id, value, true)
        return value.data
    }

    class Provider {
        fun get(context: Context) = ColorResolver(context)
    }

    companion object {
        @JvmField
        val provider = Provider()
    }
}
