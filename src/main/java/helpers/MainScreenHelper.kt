package helpers

import com.lanviren.taxi.driver.view.DriverMainActivity

/** The main screen's helper object, kept by the activity as its screenHelper. */
class MainScreenHelper(@JvmField val activity: DriverMainActivity)
