package com.lanviren.taxi.driver.widget

/** The driver's avatar image; redrawn once its image has loaded. */
class UserAvatarView @JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null) : avatar.LoadingImageView(context, attrs) {
    fun refresh() { invalidate() }
}
