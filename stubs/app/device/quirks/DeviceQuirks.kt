// Stand-in for renamed camera-library internals: the device quirks found on this device.
package app.device.quirks

import quirks.DeviceQuirk
import quirks.QuirkRegistry

object DeviceQuirks {
    @JvmField val quirks = QuirkRegistry()
}

class CaptureSessionQuirk : DeviceQuirk
