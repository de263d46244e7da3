// Stand-in for a renamed RxJava internal: an observer that holds its upstream disposable and forwards to downstream.
package app.reactive.observers

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

class ForwardingObserver(@JvmField val downstream: Any?) : AtomicReference<Disposable>()
