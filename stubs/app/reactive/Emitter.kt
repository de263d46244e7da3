// Stand-in for a renamed RxJava-style internal: an emitter that, unlike RxJava's, takes null values.
package app.reactive

fun interface Emitter<T> {
    fun onNext(value: T)
}
