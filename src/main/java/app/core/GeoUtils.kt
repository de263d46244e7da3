package app.core

import android.location.Location
import app.location.LocationRecord

/** Turns platform location fixes into the records the location tracker forwards. */
object GeoUtils {
    @JvmStatic
    fun toRecord(location: Location): LocationRecord =
        LocationRecord(location.latitude, location.longitude, location.isFromMockProvider)
}
