package events

import app.factory.CaptchaListener
import app.factory.RecaptchaManager
import java.util.function.BiConsumer

/**
 * Tells one waiting listener the manager's outcome: kind 14 the ready client, 15 the failure.
 */
class StateResetter(@JvmField val manager: RecaptchaManager, @JvmField val kind: Int) : BiConsumer<Any?, Any?> {
    override fun accept(listener: Any?, unused: Any?) {
        if (kind == 15) {
            (listener as CaptchaListener).onClientState(null, manager.error)
        } else {
            (listener as CaptchaListener).onClientState(manager.clientSession?.client, null)
        }
    }
}
