package app.cards

import java.util.HashSet
import java.util.LinkedList

/** Card verifications waiting, running and finished, and the pages that show them. */
class CardVerificationManager(@JvmField val childManager: Any?) {
    @JvmField
    val pendingQueue = LinkedList<Any?>()

    @JvmField
    val activeSet = HashSet<Any?>()

    @JvmField
    val finishedSet = HashSet<Any?>()
}
