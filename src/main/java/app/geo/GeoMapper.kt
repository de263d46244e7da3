/*
 * Copies a location's latitude and longitude into a Point.
 */
package app.geo

import app.core.typed.Location
import app.core.typed.Point

object GeoMapper {
    @JvmStatic
    fun toPoint(location: Location): Point = Point(location.latitude, location.longitude)
}
