package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the driver screens: an AppCompat activity that keeps the screen's helper object, which
 * each screen sets in onCreate.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    var screenHelper: Any? = null
}
