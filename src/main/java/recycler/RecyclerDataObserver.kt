package recycler

import androidx.lifecycle.U_2
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function0

/**
 * Mode 0 forwards every change to a listener; mode 1 queues the change on the RecyclerView.
 */
class RecyclerDataObserver private constructor(
    val mode: Int,
    val target: Any
) {

    constructor(listener: U_2) : this(0, listener)

    constructor(recyclerView: RecyclerView) : this(1, recyclerView)

    /**
     * Mode 0 ignores the kind of change and calls the listener; mode 1 runs the steps below on the
     * RecyclerView.
     */
    fun refreshAll() {
        when (mode) {
            0 -> {
                (target as Function0<Unit>).invoke()
            }
            else -> {
                val targetView = target as RecyclerView
                targetView.i(null as String?)
                targetView.X0.f = true
                targetView.W(true)
                // A layout is requested only when this check is false.
                if (!targetView.d.j()) {
                    targetView.requestLayout()
                }
                Unit
            }
        }
    }

    /**
     * In mode 0 the listener fires even when itemCount is zero or negative, because the count
     * check is only in the RecyclerView branch.
     */
    fun addChange(startPos: Int, itemCount: Int, payload: Any?) {
        when (mode) {
            0 -> {
                (target as Function0<Unit>).invoke()
                return
            }
            else -> {
                val targetView = target as RecyclerView
                targetView.i(null as String?)
                val helper = targetView.d
                // Empty or negative ranges queue nothing and set no flag.
                if (itemCount < 1) {
                    return
                }
                val pending = helper.c
                val list = pending as ArrayList<Any>

                // Kind code 4 marks a change; the payload travels only with this kind.
                val update = helper.l(payload, 4, startPos, itemCount)
                list.add(update)
                helper.a = helper.a or 4
                // Only the first queued entry starts processing; later ones join the same list
                // before it runs.
                if (list.size == 1) {
                    triggerUpdateProcessing()
                }
            }
        }
    }

    fun addInsert(positionStart: Int, itemCount: Int) {
        when (mode) {
            0 -> {
                (target as Function0<Unit>).invoke()
                return
            }
            else -> {
                val targetView = target as RecyclerView
                targetView.i(null as String?)
                val helper = targetView.d
                if (itemCount < 1) {
                    return
                }
                val pending = helper.c
                val list = pending as ArrayList<Any>

                // Kind code 1 marks an insert and is also ORed into the flags below.
                val update = helper.l(null, 1, positionStart, itemCount)
                list.add(update)
                helper.a = helper.a or 1
                if (list.size == 1) {
                    triggerUpdateProcessing()
                }
            }
        }
    }

    fun addRemove(positionStart: Int, itemCount: Int) {
        when (mode) {
            0 -> {
                (target as Function0<Unit>).invoke()
                return
            }
            else -> {
                val targetView = target as RecyclerView
                targetView.i(null as String?)
                val helper = targetView.d
                if (itemCount < 1) {
                    return
                }
                val pending = helper.c
                val list = pending as ArrayList<Any>

                // Kind code 2 marks a removal, matching the bit ORed into the flags below.
                val update = helper.l(null, 2, positionStart, itemCount)
                list.add(update)
                helper.a = helper.a or 2
                if (list.size == 1) {
                    triggerUpdateProcessing()
                }
            }
        }
    }


    fun triggerUpdateProcessing() {
        val canAdvanceAnimations = RecyclerView.p1
        val targetView = target as RecyclerView
        // Posts the runnable only when all three conditions hold; otherwise it sets t0 and falls
        // back to a layout request.
        if (canAdvanceAnimations && targetView.m0 && targetView.l0) {
            targetView.postOnAnimation(targetView.t)
        } else {
            targetView.t0 = true
            targetView.requestLayout()
        }
    }
}
