// Stand-in for a renamed library internal: a builder of a value, with optional completion forms.
package app.builders

import io.reactivex.rxjava3.core.Completable

interface ComponentBuilder {
    fun build(): Any
    fun asCompletable(): Completable?
    fun toCompletable(): Completable?
}
