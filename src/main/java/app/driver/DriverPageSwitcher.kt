package app.driver

import app.manager.ChildManager
import app.transition.PageTransition

/** Shows the driver's page for the trip's state; the main page keeps the transition set for it. */
class DriverPageSwitcher(@JvmField val childManager: ChildManager) {

    /** The driver's pages, in the order the page state numbers them. */
    enum class Page { MAIN, ON_THE_WAY, PAYMENT, PAYMENT_STATUS }

    @JvmField
    var pageState: Page? = null

    @JvmField
    var mainPageTransition: PageTransition? = null
}
