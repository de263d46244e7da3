/*
 * Measures children top to bottom for a Compose column whose arrangement is fixed to Top and whose
 * alignment is fixed to Start. measure gives each child the height still left, records its height,
 * adds spacing capped by the leftover space, and sizes the column within the minimum constraints.
 * The arrangement then turns the heights into y offsets, and ColumnPlacementBlock places each
 * child at its offset. equals and hashCode compare both fields so equal policies are treated as
 * interchangeable.
 */
package app.ui.column

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min

class ColumnMeasurePolicy : MeasurePolicy {

    @JvmField
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measureScope = this
        val minHeight = constraints.minHeight
        val minWidth = constraints.minWidth
        val maxHeight = constraints.maxHeight
        val maxWidth = constraints.maxWidth
        val verticalSpaceValue = verticalArrangement.spacing
        // The arrangement's spacing is converted from Dp to whole pixels once and used as the gap
        // between children.
        val verticalSpace = verticalSpaceValue.roundToPx()
        var occupiedH = 0
        var maxOccupiedW = 0
        var previousReservedSpace = 0
        var i = 0
        var i1 = 0
        val placeables = arrayOfNulls<Placeable>(list.size)
        val positions = IntArray(placeables.size)
        for (measurable in list) {
            measurable.parentData
            // Remaining height may go negative once children overflow, which is why it is clamped
            // before measuring.
            val componentHeight = maxHeight - occupiedH
            var placeable = placeables[i]
            if (placeable == null) {
                // remaining height, unbounded when the column itself is unbounded
                val h = if (maxHeight == Int.MAX_VALUE) maxHeight else componentHeight.coerceAtLeast(0)
                // Children may be as narrow as 0 and as wide as the column's max width, and as
                // short as 0 and as tall as the remaining height.
                placeable = measurable.measure(Constraints(0, maxWidth, 0, h))
                placeables[i] = placeable
            }
            val d = placeable.height
            val c = placeable.width
            // At this point positions holds each child's height, which arrange later reads as the
            // sizes to lay out.
            positions[i] = d // get measured height
            // The gap after a child is the spacing capped by the leftover height. For example,
            // with maxHeight 100, nothing occupied, a child of 90 and spacing 16, the gap is 10
            // and occupied becomes 100.
            previousReservedSpace = (componentHeight - d).coerceAtLeast(0)
            previousReservedSpace = min(verticalSpace, previousReservedSpace)
            occupiedH += d + previousReservedSpace
            maxOccupiedW = max(maxOccupiedW, c)
            i += 1
            // The last gap is remembered so it can be removed after the loop.
            i1 = previousReservedSpace
        }

        // no spacing after the last child
        val occupiedHeight = occupiedH - i1
        val height = max(occupiedHeight.coerceAtLeast(0), minHeight)
        // Width is the widest child, raised to minWidth when smaller.
        val width = max(maxOccupiedW, max(minWidth, 0))
        val posSize = placeables.size
        val positionsR = IntArray(posSize) { 0 }
        // arrange writes each child's top offset into positionsR, which placement uses as y.
        verticalArrangement.run { arrange(height, positions, positionsR) }

        return measureScope.layout(width, height, emptyMap(), ColumnPlacementBlock(
            placeables, this@ColumnMeasurePolicy, width, measureScope, positionsR
        ))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false

        val sameArrangement = verticalArrangement == other.verticalArrangement
        if (!sameArrangement) return false
        val sameAlignment = horizontalAlignment == other.horizontalAlignment
        if (!sameAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        result = 31 * result + horizontalAlignment.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }
}
