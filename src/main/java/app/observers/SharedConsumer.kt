package app.observers

import app.phone.edit.PhoneEditFlow
import io.reactivex.rxjava3.functions.Consumer

/** Consumers shared by several flows, chosen by kind; kind 17 ends a phone edit flow's wait. */
class SharedConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val flow = target as PhoneEditFlow
        flow.result = value
        flow.active = false
    }
}
