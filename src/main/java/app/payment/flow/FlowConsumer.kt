package app.payment.flow

import io.reactivex.rxjava3.functions.Consumer

/** Hands the flow the state it waited for (unwrapped from its Optional) and ends its wait. */
class FlowConsumer(@JvmField val flow: ActionHolderFlow, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        flow.result = (value as java.util.Optional<*>).get()
        flow.active = false
    }
}
