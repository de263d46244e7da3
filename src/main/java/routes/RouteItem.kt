package routes

import app.payment.FareBreakdown

/** A route as the screens show it; EMPTY stands for no route. */
class RouteItem(@JvmField val route: FareBreakdown?) {
    companion object {
        @JvmField
        val EMPTY = RouteItem(null)
    }
}
