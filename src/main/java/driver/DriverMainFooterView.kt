package driver

import com.lanviren.taxi.driver.view.DriverMainActivity

/** The main screen's footer part. */
class DriverMainFooterView(@JvmField val activity: DriverMainActivity) {
    /** Runs on a click of this part. */
    @JvmField
    var onClick: Runnable? = null

    fun handleClick() {
        onClick?.run()
    }
}
