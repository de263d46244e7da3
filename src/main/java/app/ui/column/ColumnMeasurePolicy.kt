package app.ui.column

import B0.l_2
import B0.m_2
import B0.n_2
import B0.p_2
import D0.J_2
import U.b_2
import U.c_2
import kotlin.math.max
import kotlin.math.min

class ColumnMeasurePolicy : m_2 {

    @JvmField
    val verticalArrangement: b_2 = c_2.a

    @JvmField
    val horizontalAlignment: j0.b_2 = j0.a_2.a

    override fun a(
        measureScope: n_2,
        list: List<l_2>,
        constraints: Long
    ): J_2 {
        // Constraints are decoded once; children are measured against the max bounds, and the min
        // bounds only apply to the final size.
        val minHeight = W0.a_2.d(constraints)
        val minWidth = W0.a_2.e(constraints)
        val maxHeight = W0.a_2.b(constraints)
        val maxWidth = W0.a_2.c(constraints)
        val verticalSpaceValue = verticalArrangement.d()
        val verticalSpace = measureScope.v(verticalSpaceValue)
        var occupiedH = 0
        var maxOccupiedW = 0
        var previousReservedSpace = 0
        var i = 0
        var i1 = 0
        val placeables = arrayOfNulls<p_2>(list.size)
        val positions = IntArray(placeables.size)
        for (measurable in list) {
            measurable.q()
            // Height still left for this child and everything after it. It can go negative once
            // earlier children overflow.
            val componentHeight = maxHeight - occupiedH
            var placeable = placeables[i]
            if (placeable == null) {
                // remaining height, unbounded when the column itself is unbounded
                val h = if (maxHeight == Int.MAX_VALUE) maxHeight else componentHeight.coerceAtLeast(0)
                // Each child may take any width up to the column's max width and any height up to
                // what is left.
                placeable = measurable.n(F2.f_2.a(0, maxWidth, 0, h))
                placeables[i] = placeable
            }
            val d = placeable.d
            val c = placeable.c
            // Holds heights at this point; the arrangement call below turns them into y positions.
            positions[i] = d // get measured height
            // Spacing after a child is capped by the height left after it and by the arranged
            // spacing. For example, 100 max, a child of 90 and spacing 16 leave a gap of 10.
            previousReservedSpace = (componentHeight - d).coerceAtLeast(0)
            previousReservedSpace = min(verticalSpace, previousReservedSpace)
            occupiedH += d + previousReservedSpace
            maxOccupiedW = max(maxOccupiedW, c)
            i += 1
            // The last gap added is remembered so it can be taken off the total once the loop
            // ends.
            i1 = previousReservedSpace
        }

        // no spacing after the last child
        val occupiedHeight = occupiedH - i1
        // Never negative, and never below the min height of the constraints.
        val height = max(occupiedHeight.coerceAtLeast(0), minHeight)
        val width = max(maxOccupiedW, max(minWidth, 0))
        val posSize = placeables.size
        val positionsR = IntArray(posSize) { 0 }
        // Fills positionsR from the final height and the measured heights in positions.
        verticalArrangement.a(height, positions, positionsR)

        // The reported width is also the cross-axis size the placement block centers against.
        return Af.a_2.m(measureScope, width, height, ColumnPlacementBlock(
            placeables, this, width, measureScope, positionsR
        ))
    }

    /**
     * Equality uses both fields, so it matches the hash below.
     */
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
