package app.observers

import app.phone.edit.PhoneEditFlow
import io.reactivex.rxjava3.functions.Consumer

/** Consumers shared by several flows, chosen by kind; kind 17 hands a phone edit flow its state (unwrapped from its Optional) and ends its wait. */
class SharedConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val flow = target as PhoneEditFlow
        flow.result = (value as java.util.Optional<*>).get()
        flow.active = false
    }
}
