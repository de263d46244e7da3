package widgets

import com.lanviren.taxi.driver.widget.UserAvatarView

/** Binds a rider's avatar view. */
class AvatarBinding(@JvmField val view: UserAvatarView?)
