package com.lanviren.taxi.design.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image button of the main screen's top panel (the menu button). */
class ImageViewWithIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Whether the indicator dot is shown on the image. */
    private var indicatorShown = false

    fun setIndicatorEnabled(enabled: Boolean) {
        indicatorShown = enabled
        invalidate()
    }
}
