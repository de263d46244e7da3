package app.payment.flow

import io.reactivex.rxjava3.functions.Predicate

/** Kind 0: passes while the flow is active. Other kinds: passes while the flow holds no state yet. */
class FlowPredicate(@JvmField val flow: ActionHolderFlow, @JvmField val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean = if (kind == 0) flow.active else flow.result == null
}
