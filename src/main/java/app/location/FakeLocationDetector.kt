package app.location

import android.content.Context
import app.collections.CoordinateSet

/** Remembers the coordinates of mocked fixes, so a later fix at the same place can be marked mocked. */
class FakeLocationDetector(@JvmField val context: Context) {
    @JvmField
    val knownCoordinates = CoordinateSet()
}
