package util

import androidx.appcompat.widget.Toolbar
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarTitleTest {
    /** A screen opened in the toolbar shell shows the title it sets on the shell's toolbar. */
    @Test
    fun titleTheScreenSetsShowsOnTheToolbar() {
        val activity = Robolectric.buildActivity(DriverPaymentActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.shell_toolbar)!!
        assertEquals(activity.getString(2131820640), toolbar.title.toString())
    }
}
