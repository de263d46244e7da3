package app.payment.flow

import io.reactivex.rxjava3.functions.Consumer

/** Hands the flow the state it waited for and ends its wait. */
class FlowConsumer(@JvmField val flow: ActionHolderFlow, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        flow.result = value
        flow.active = false
    }
}
