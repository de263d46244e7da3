package app.geocoding

import app.core.typed.Point
import app.logging.Logger
import io.reactivex.rxjava3.core.Maybe

/**
 * Turns points into addresses.
 */
interface Geocoder {
    fun geocode(point: Point): Maybe<Any>

    fun reverseGeocode(point: Point): Maybe<Any>
}

/**
 * Geocoding with a fallback geocoder used when the primary one fails.
 */
class GeocodingRepository(@JvmField val logger: Logger, @JvmField val fallbackGeocoder: Geocoder)
