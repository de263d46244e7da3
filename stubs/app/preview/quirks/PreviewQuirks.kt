// Stand-in for renamed camera-library internals: the preview quirks found on this device.
package app.preview.quirks

import quirks.DeviceQuirk
import quirks.QuirkRegistry

object PreviewQuirks {
    @JvmField val all = QuirkRegistry()
}

class SurfaceViewStretchedQuirk : DeviceQuirk
class SurfaceViewNotCroppedQuirk : DeviceQuirk
