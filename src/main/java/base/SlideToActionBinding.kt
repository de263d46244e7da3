package base

import com.lanviren.taxi.driver.widget.SlideToActionView

/** Binds the screen's slide-to-action control. */
class SlideToActionBinding(@JvmField val view: SlideToActionView?)
