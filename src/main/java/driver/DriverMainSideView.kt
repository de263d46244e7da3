package driver

import com.lanviren.taxi.driver.view.DriverMainActivity

/** The main screen's side part. */
class DriverMainSideView(@JvmField val activity: DriverMainActivity)
