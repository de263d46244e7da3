package app.ui.column

import B0.n_2
import B0.o_2
import B0.p_2
import W0.f_2

class ColumnPlacementBlock(
    @JvmField val placeables: Array<p_2?>,
    @JvmField val policy: ColumnMeasurePolicy,
    @JvmField val crossAxisSize: Int,
    @JvmField val measureScope: n_2,
    @JvmField val positions: IntArray
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        for ((y, placeable) in placeables.withIndex()) {
            placeable!!.q()
            val layoutDirection = measureScope.layoutDirection
            // Horizontal free space split in half, e.g. width 100 and child width 40 give 30;
            // right-to-left places the child at 2 * 30 = 60.
            val offset = (crossAxisSize - placeable.c) / 2f
            // Start alignment: no offset left-to-right, whole free space otherwise
            var bias = -1f
            if (layoutDirection != f_2.Ltr) {
                bias = -1f * -1
            }
            // Vertical position comes from the arranged positions, indexed in child order.
            o_2.d(scope, placeable, Math.round((1 + bias) * offset), positions[y])
        }
    }
}
