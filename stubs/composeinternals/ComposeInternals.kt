// Stand-in for renamed Compose UI internals (internal or private in the served Compose 1.6.0): the
// alignment lines a layout node gathers from its children, and the platform pieces the first
// commit's copied lambdas name.
package composeinternals

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.AlignmentLine
import java.util.concurrent.atomic.AtomicBoolean

open class LayoutCoordinator {
    @JvmField var wrappedBy: LayoutCoordinator? = null
    @JvmField val alignmentLinesMap: MutableMap<AlignmentLine, Int> = HashMap()
}

open class AlignmentLines(@JvmField val owner: Owner) {
    @JvmField var dirty = false
    @JvmField val lineMap: MutableMap<AlignmentLine, Int> = HashMap()

    fun alignmentLinesMap(coordinator: LayoutCoordinator): Map<AlignmentLine, Int> = coordinator.alignmentLinesMap

    fun positionFor(coordinator: LayoutCoordinator, line: AlignmentLine): Int =
        coordinator.alignmentLinesMap[line] ?: AlignmentLine.Unspecified

    interface Owner {
        val alignmentLines: AlignmentLines
        val innerCoordinator: LayoutCoordinator
        fun isPlaced(): Boolean
        fun layoutChildren()
    }

    companion object {
        @JvmStatic
        fun addAlignmentLine(lines: AlignmentLines, line: AlignmentLine, position: Int, coordinator: LayoutCoordinator) {
            lines.lineMap[line] = position
        }
    }
}

class ModifierNodeRef

fun interface NodeSink {
    fun accept(node: ModifierNodeRef)
}

open class PlatformOwner

class OwnerHandle(@JvmField val owner: PlatformOwner)

object GlobalSnapshotManager {
    @JvmField
    val sent = AtomicBoolean(false)
}

open class OwnedLayer {
    @JvmField var drawBlock: ((Canvas) -> Unit)? = null
}

fun interface PendingAction {
    fun run()
}
