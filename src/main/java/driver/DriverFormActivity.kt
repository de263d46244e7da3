package driver

import presentation.BaseActivity

/** Base of the driver's form screens (vehicle info, work profile). */
open class DriverFormActivity : BaseActivity()
