package base

import androidx.appcompat.app.AppCompatActivity
import toolbar.ToolbarView

/**
 * Base of the driver screens: an AppCompat activity with its toolbar (made on first use) and the
 * screen's helper object, which each screen sets in onCreate.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    val toolbar: Lazy<Any?> = lazy { ToolbarView(this) }

    @JvmField
    var screenHelper: Any? = null
}
