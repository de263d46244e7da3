package app.phone.edit

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/** Session-state steps of the phone edit flow: kind 0 maps to an Optional, kind 1 keeps present ones. */
class PhoneEditOperator(@JvmField val kind: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(value: Any): Any = Optional.ofNullable(value)

    override fun test(value: Any): Boolean = (value as Optional<*>).isPresent
}
