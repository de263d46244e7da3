package driver

import com.lanviren.taxi.driver.view.DriverMainActivity

/** The main screen's header part. */
class DriverMainHeaderView(@JvmField val activity: DriverMainActivity)
