package com.lanviren.taxi.driver.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The slide-to-action control of the trip screens. */
class SlideToActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
