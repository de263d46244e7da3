package app.actions

import app.sync.EventSender
import io.reactivex.rxjava3.functions.Action

/**
 * Kind 3 sends the failure of handling an event.
 */
class ErrorAction(
    @JvmField val sender: EventSender,
    @JvmField val event: Any?,
    @JvmField val error: Throwable,
    @JvmField val kind: Int
) : Action {
    override fun run() {
        sender.sendError(event, error)
    }
}
