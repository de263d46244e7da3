package tasks

import app.core3.DohLookup
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 19 logs a failed DNS-over-HTTPS lookup as a warning on the lookup's logger.
 */
class ResultCallbacks(@JvmField val owner: DohLookup, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        owner.logger.warn(error)
    }
}
