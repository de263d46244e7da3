package com.lanviren.taxi.design.customviews.chip

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A chip of an icon followed by a label. */
class ImageTextChip(context: Context) : LinearLayout(context) {
    @JvmField val imageView = ImageView(context)
    @JvmField val textView = TextView(context)

    init {
        addView(imageView)
        addView(textView)
    }
}
