/*
 * Reserves space under each row except the last and draws the divider drawable there.
 * getItemOffsets and onDraw use the same test, adapter position in 0 until itemCount - 1, so the
 * reserved space and the drawing line up. The theme divider is read once, at construction.
 */
package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider under every row but the last. Without a drawable it uses the theme's list
 * divider; insetStart/insetEnd (pixels) keep it off the row's edges.
 */
class ListDecoration(
    context: Context,
    divider: Drawable? = null,
    private val insetStart: Int? = null,
    private val insetEnd: Int? = null
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = divider ?: context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // For example, with 5 items, positions 0–3 get the divider height as their bottom offset.
        // Position 4 and views with no adapter position (-1) get 0. A negative intrinsic height
        // counts as 0.
        outRect.set(0, 0, 0, if (position in 0 until last) divider?.intrinsicHeight?.coerceAtLeast(0) ?: 0 else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            // The divider spans the parent's padded width less the insets and sits just below the
            // child, inside the space getItemOffsets reserved.
            drawable.setBounds(
                parent.paddingLeft + (insetStart ?: 0),
                child.bottom,
                parent.width - parent.paddingRight - (insetEnd ?: 0),
                child.bottom + drawable.intrinsicHeight.coerceAtLeast(0)
            )
            drawable.draw(canvas)
        }
    }
}
