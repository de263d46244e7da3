package presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that declare their views as delegated properties: an AppCompat activity.
 */
open class BaseActivity : AppCompatActivity()
