package app.functions

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/** Session-state steps: kind 12 maps a state to an Optional of it, kind 13 keeps present ones. */
class StateOperator(@JvmField val kind: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(value: Any): Any = Optional.ofNullable(value)

    override fun test(value: Any): Boolean = (value as Optional<*>).isPresent
}
