package driver

import com.lanviren.taxi.driver.widget.SlideToActionView

/** The state of the slide-to-action control. */
class SlideToActionState(@JvmField val view: SlideToActionView?)
