package base

import app.presentation.HostActivity
import toolbar.ToolbarView

/**
 * Base of the driver screens: a host activity (the session's message, the update check) with its
 * toolbar (made on first use) and the screen's helper object, which each screen sets in onCreate.
 */
open class BaseActivity : HostActivity() {

    @JvmField
    val toolbar: Lazy<Any?> = lazy { ToolbarView(this) }

    @JvmField
    var screenHelper: Any? = null
}
