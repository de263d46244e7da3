package app.registration

import java.util.function.BiConsumer
import java.util.function.Consumer

/**
 * Kind 9 hands each listener to the wrapped two-argument consumer (second argument unused).
 */
class ListenerAdapter(@JvmField val consumer: BiConsumer<*, *>, @JvmField val kind: Int) : Consumer<Any?> {
    /** Kind 3: the search bar's typed query goes to the presenter as its text. */
    constructor(presenter: app.map.presenter.BaseSearchPresenter, kind: Int) :
        this(BiConsumer<Any?, Any?> { query, _ -> presenter.setText(query as String?) }, kind)

    @Suppress("UNCHECKED_CAST")
    override fun accept(listener: Any?) {
        (consumer as BiConsumer<Any?, Any?>).accept(listener, null)
    }
}
