package app.ui.actions

import app.diagnostics.LogLevel
import app.manager.ChildManager
import app.transition.PageTransition

/** Opens a flow's pages through its navigator, tracing each call with the page id and transition. */
open class PageManager(
    @JvmField val config: Config,
    private val pageNavigator: Any?,
    @JvmField val logger: ChildManager.Logger
) {
    /** The transitions the flow's pages open with. */
    class Config(@JvmField val signInStatusTransition: PageTransition)

    fun navigator(): Any? = pageNavigator

    fun trace(method: String, vararg args: Any?) {
        logger.log(LogLevel.TRACE, null, ChildManager.formatCall(javaClass.simpleName, method, arrayOf(*args)))
    }
}
