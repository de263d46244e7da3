package widget

import android.view.View

/** A view's visibility, by name. */
enum class Visibility(@JvmField val value: Int) {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE),
}
