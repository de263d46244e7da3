/*
 * Places each child measured by ColumnMeasurePolicy at the y offset the arrangement produced, with
 * x chosen by Start alignment inside crossAxisSize and flipped for right-to-left layouts. It
 * expects measure to have filled every placeable slot, because a null slot throws at the not-null
 * assertion.
 */
package app.ui.column

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class ColumnPlacementBlock(
    @JvmField val placeables: Array<Placeable?>,
    @JvmField val policy: ColumnMeasurePolicy,
    @JvmField val crossAxisSize: Int,
    @JvmField val measureScope: MeasureScope,
    @JvmField val positions: IntArray
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for ((y, placeable) in placeables.withIndex()) {
            placeable!!.parentData
            val layoutDirection = measureScope.layoutDirection
            val offset = (crossAxisSize - placeable.width) / 2f
            // Start alignment: no offset left-to-right, whole free space otherwise
            var bias = -1f
            if (layoutDirection != LayoutDirection.Ltr) {
                bias = -1f * -1
            }
            // x is round((1 + bias) * offset). For example, with crossAxisSize 100 and a child
            // width of 40, left-to-right gives x 0 and right-to-left gives x 60.
            with(scope) { placeable.place(Math.round((1 + bias) * offset), positions[y]) }
        }
    }
}
