package com.lanviren.taxi.driver.widget

/** The driver's avatar image; redrawn once its image has loaded. */
class UserAvatarView(context: android.content.Context) : avatar.LoadingImageView(context) {
    fun refresh() { invalidate() }
}
