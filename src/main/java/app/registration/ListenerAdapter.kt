package app.registration

import java.util.function.BiConsumer
import java.util.function.Consumer

/**
 * Kind 9 hands each listener to the wrapped two-argument consumer (second argument unused).
 */
class ListenerAdapter(@JvmField val consumer: BiConsumer<*, *>, @JvmField val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(listener: Any?) {
        (consumer as BiConsumer<Any?, Any?>).accept(listener, null)
    }
}
