package services

import io.reactivex.rxjava3.functions.Function

/**
 * Returns its input (Kotlin code reaches the single instance as IdentityFunction.INSTANCE).
 */
class IdentityFunction(@JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = value

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction(0)
    }
}
