/*
 * Adapter observer that either turns every notification into one listener call or feeds it into a
 * RecyclerView's update queue. In listener mode each callback invokes the function whatever range
 * it names. In RecyclerView mode, changes, inserts and removals become queued entries through
 * RecyclerViewUpdates. Whole-set changes and moves instead mark the data set changed and request
 * layout. When queueing reports that processing should start, triggerUpdateProcessing either posts
 * the child update for the next animation frame or folds it into the next measure.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewUpdates

/**
 * Mode 0 forwards every change to a listener; mode 1 queues the change on the RecyclerView.
 */
class RecyclerDataObserver private constructor(
    val mode: Int,
    val target: Any
) : RecyclerView.AdapterDataObserver() {

    /**
     * Listener mode: every callback invokes the function with no arguments.
     */
    constructor(listener: () -> Unit) : this(0, listener)

    override fun onChanged() = refreshAll()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = addChange(positionStart, itemCount, null)

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = addChange(positionStart, itemCount, payload)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = addInsert(positionStart, itemCount)

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = addRemove(positionStart, itemCount)

    /**
     * Moves are not queued as ranged entries; they take the same full-refresh path as onChanged.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = refreshAll()

    /**
     * RecyclerView mode: updates are applied to this view's update state.
     */
    constructor(recyclerView: RecyclerView) : this(1, recyclerView)

    fun refreshAll() {
        when (mode) {
            0 -> {
                (target as () -> Unit).invoke()
            }
            else -> {
                val targetView = target as RecyclerView
                // Checks that the view is not in a layout or scroll pass before its update state
                // is touched.
                RecyclerViewUpdates.assertNotInLayoutOrScroll(targetView)
                RecyclerViewUpdates.dataSetChanged(targetView)
                if (!RecyclerViewUpdates.hasPendingUpdates(targetView)) {
                    targetView.requestLayout()
                }
                Unit
            }
        }
    }

    fun addChange(startPos: Int, itemCount: Int, payload: Any?) {
        when (mode) {
            0 -> {
                (target as () -> Unit).invoke()
                return
            }
            else -> {
                val targetView = target as RecyclerView
                RecyclerViewUpdates.assertNotInLayoutOrScroll(targetView)
                // The check above still runs for empty ranges, but a count of 0 or less queues
                // nothing and starts no processing.
                if (itemCount < 1) {
                    return
                }
                // Kind code 4 marks a change; the payload travels only with this kind.
                // Only the first queued entry starts processing; later ones join the same list
                // before it runs.
                if (RecyclerViewUpdates.queue(targetView, 4, startPos, itemCount, payload)) {
                    triggerUpdateProcessing()
                }
            }
        }
    }

    fun addInsert(positionStart: Int, itemCount: Int) {
        when (mode) {
            0 -> {
                (target as () -> Unit).invoke()
                return
            }
            else -> {
                val targetView = target as RecyclerView
                RecyclerViewUpdates.assertNotInLayoutOrScroll(targetView)
                // An insert of 0 items is a no-op in this mode, though listener mode above still
                // fires for it.
                if (itemCount < 1) {
                    return
                }
                // Kind code 1 marks an insert.
                if (RecyclerViewUpdates.queue(targetView, 1, positionStart, itemCount, null)) {
                    triggerUpdateProcessing()
                }
            }
        }
    }

    fun addRemove(positionStart: Int, itemCount: Int) {
        when (mode) {
            0 -> {
                (target as () -> Unit).invoke()
                return
            }
            else -> {
                val targetView = target as RecyclerView
                RecyclerViewUpdates.assertNotInLayoutOrScroll(targetView)
                if (itemCount < 1) {
                    return
                }
                // Kind code 2 marks a removal.
                if (RecyclerViewUpdates.queue(targetView, 2, positionStart, itemCount, null)) {
                    triggerUpdateProcessing()
                }
            }
        }
    }


    /**
     * Called only from the RecyclerView-mode branches, since it casts target to RecyclerView.
     */
    fun triggerUpdateProcessing() {
        val canAdvanceAnimations = RecyclerViewUpdates.postUpdatesOnAnimation()
        val targetView = target as RecyclerView
        // Posting on the animation frame needs all three conditions: posting is enabled, the view
        // has fixed size so adapter changes cannot alter its own size, and the view is attached.
        // Otherwise the update is marked for the next measure and a layout is requested.
        if (canAdvanceAnimations && targetView.hasFixedSize() && targetView.isAttachedToWindow) {
            targetView.postOnAnimation(RecyclerViewUpdates.updateChildViewsRunnable(targetView))
        } else {
            RecyclerViewUpdates.setAdapterUpdateDuringMeasure(targetView)
            targetView.requestLayout()
        }
    }
}
