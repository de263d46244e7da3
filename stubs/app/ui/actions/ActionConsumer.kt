/* Compile stand-in for the first-commit file src/main/java/app/ui/actions/ActionConsumer.kt, which is not in the build yet
 * (another part's). Construction only (app/dns/PaymentService registers branch 10); accepting fails until the real class is in. Its branch 10 reads PaymentService.disposedObjects, which PaymentService lacks: that mismatch is left for its part. Delete this file when app/ui/actions/ActionConsumer.kt leaves build/excluded.txt. */
package app.ui.actions

import io.reactivex.rxjava3.functions.Consumer

class ActionConsumer(@JvmField val target: Any?, @JvmField val branch: Int) : Consumer<Any> {
    override fun accept(o: Any): Unit =
        throw UnsupportedOperationException("app/ui/actions/ActionConsumer.kt is not in the build yet")
}
