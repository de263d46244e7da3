package driver

import com.lanviren.taxi.driver.view.DriverMainActivity

/** The main screen's drawer part. */
class DriverMainDrawerView(@JvmField val activity: DriverMainActivity)
