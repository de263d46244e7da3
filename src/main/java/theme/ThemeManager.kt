/*
 * Resolves colorPrimary from a context's theme into an AppTheme; a shared instance is exposed
 * statically.
 */
package theme

import android.content.Context
import android.util.TypedValue

/**
 * Gives the colours of the theme a context runs with.
 */
class ThemeManager {

    class Colors(@JvmField val primary: Int)

    class AppTheme(@JvmField val colors: Colors)

    fun themeFor(context: Context): AppTheme {
        val primary = TypedValue()
        /**
         * Passing true follows attribute references to their final value before data is read.
         */
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true)
        return AppTheme(Colors(primary.data))
    }

    companion object {
        @JvmField
        val instance = ThemeManager()
    }
}
