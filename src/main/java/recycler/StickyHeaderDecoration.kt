/*
 * Draws the header of the topmost visible section pinned over the RecyclerView, and slides it up
 * when the next header row reaches it. onDrawOver finds the top child's section by walking the
 * section sizes. It rebuilds and measures a detached header view only when the section, the
 * orientation or the adapter data changed, then draws it at the top or just above the next header
 * row. The observer registered at construction only sets needsRelayout, so data changes are picked
 * up on the next draw.
 */
package recycler

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sections.SectionedModel

class StickyHeaderDecoration(val adapter: HeaderAdapter) : RecyclerView.ItemDecoration() {
    /**
     * Detached header built from the adapter and drawn by hand; it is not added to the
     * RecyclerView here.
     */
    var headerView: View? = null
    /**
     * Starts at Int.MIN_VALUE, which no computed position can equal, so the first draw always
     * counts as a section change.
     */
    var lastHeaderPosition = Int.MIN_VALUE
    var lastOrientation = 0
    var needsRelayout = false

    init {
        adapter.registerAdapterDataObserver(RecyclerDataObserver { needsRelayout = true })
    }


    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        if (adapter.itemCount == 0) {
            return
        }

        // Nothing is drawn when there is no first child, or when that child has no adapter
        // position (-1).
        val topChild: View = recyclerView.getChildAt(0) ?: return
        val firstAdapterPos = recyclerView.getChildAdapterPosition(topChild)
        if (firstAdapterPos == -1) {
            return
        }
        // Number of sections in the host model; the walk below stops at the last section even if
        // positions run past it.
        val n = ((adapter.host.model as SectionedModel).sectionList.entries as ArrayList<Any>).size
        var firstLogicalPos = 0
        var section = 0
        // Each section takes one header row plus its items; stop at the section holding the top child
        while (true) {
            val s = adapter.host.sectionItemCount(section)
            val next = firstLogicalPos + 1 + s
            section++
            if (next > firstAdapterPos || section >= n) {
                break
            }
            firstLogicalPos = next
        }
        val currentOrientation = recyclerView.resources.configuration.orientation
        val headerPositionChange = firstLogicalPos != lastHeaderPosition
        if (headerPositionChange) {
            lastHeaderPosition = firstLogicalPos
        }
        val orientationChange = lastOrientation != currentOrientation
        if (orientationChange) {
            lastOrientation = currentOrientation
        }
        val needsHeaderRebuild = headerPositionChange || orientationChange || needsRelayout
        if (needsHeaderRebuild) {
            // Each rebuild creates and binds a fresh holder; the previous header view is simply
            // replaced.
            val headerViewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(firstLogicalPos))
            val view: View = headerViewHolder.itemView
            // Copies the list's resolved layout direction so the detached header lays out the same
            // way as the list.
            if (recyclerView.isLayoutDirectionResolved && !view.canResolveLayoutDirection()) {
                view.layoutDirection = recyclerView.layoutDirection
            }
            adapter.bindViewHolder(headerViewHolder, firstLogicalPos)
            needsRelayout = false

            headerView = view
            // Width is exact to the list width and height is unconstrained. getChildMeasureSpec
            // then subtracts the list padding and applies the header's layout params. The header
            // is laid out at the origin because it is only drawn, never attached.
            val widthSize = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
            val heightSize = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)
            val measureWidth = ViewGroup.getChildMeasureSpec(
                widthSize,
                recyclerView.paddingLeft + recyclerView.paddingRight,
                view.layoutParams.width
            )
            val measureHeight = ViewGroup.getChildMeasureSpec(
                heightSize,
                recyclerView.paddingTop + recyclerView.paddingBottom,
                view.layoutParams.height
            )
            view.measure(measureWidth, measureHeight)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        // headerView is non-null here because the first draw always rebuilds it.
        val headerBottom: Int = headerView!!.bottom

        var nextHeaderView: View? = null
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            var childTop = headerBottom

            val isAtTop = firstLogicalPos == i
            if (!isAtTop && adapter.isHeader(recyclerView.getChildAdapterPosition(child))) {
                childTop -= child.height
            } else {
                childTop = 0
            }

            // First child reaching past the header's bottom edge while starting at or above it
            if ((if (child.top > 0) childTop + child.bottom else child.bottom) > headerBottom && child.top <= headerBottom) {
                nextHeaderView = child
                break
            }
        }

        nextHeaderView?.let { stickyHeader ->
            if (adapter.isHeader(recyclerView.getChildAdapterPosition(stickyHeader))) {
                val header = headerView!!
                canvas.save()
                canvas.translate(0F, (stickyHeader.top - header.height).toFloat())
                header.draw(canvas)
                canvas.restore()
                return
            }
        }

        val header = headerView!!
        canvas.save()
        // No header row is touching the pinned header, so it is drawn at the top of the list.
        canvas.translate(0F, 0F)
        header.draw(canvas)
        canvas.restore()
    }
}
