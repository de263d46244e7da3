package app.core2

import android.location.Location
import app.location.FakeLocationDetector
import app.location.LocationAvailabilityObserver
import app.location.LocationRecord
import app.location.LocationTracker
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import themes.ColorResolver

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {

    /** The main screen's palettes, read by 1-based index: 1 is the first colour, 0 is out of range. */
    @Test
    fun paletteColoursAreReadByOneBasedIndex() {
        val colors = ColorResolver.factory.forContext(RuntimeEnvironment.getApplication())
        assertEquals(0xFFFFFFFF.toInt(), colors.palette.getColorAt(1))
        assertEquals(0xFFC8E6C9.toInt(), colors.checkedPalette().getColorAt(2))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { colors.palette.getColorAt(0) }
    }

    /**
     * A fix at the place of an earlier mocked fix is marked mocked and logged to analytics; a fix
     * elsewhere stays as read; every fix is forwarded in order.
     */
    @Test
    fun unmockedFixAtAnEarlierMockedPlaceIsMarkedMocked() {
        val forwarded = ArrayList<LocationRecord>()
        val detector = FakeLocationDetector(RuntimeEnvironment.getApplication())
        val observer = LocationAvailabilityObserver(LocationTracker(detector) { forwarded.add(it) })
        val result = LocationResult.create(listOf(fix(52.1, 4.3, true), fix(52.1, 4.3, false), fix(52.2, 4.3, false)))
        analytics.EventLog.events.clear()

        ComponentHolder(result, 0).notifyListener(observer)

        assertEquals(listOf(true, true, false), forwarded.map { it.isMocked })
        assertEquals(listOf(52.1, 52.1, 52.2), forwarded.map { it.latitude })
        assertEquals(listOf("Android_DEV_Masked_Fake_Location_Found"), analytics.EventLog.events)
        assertTrue(detector.knownCoordinates.contains(Pair(52.1, 4.3)))
    }

    private fun fix(latitude: Double, longitude: Double, mock: Boolean) = Location("gps").apply {
        this.latitude = latitude
        this.longitude = longitude
        isMock = mock
    }
}
