package com.lanviren.taxi.android.util

import com.google.android.material.appbar.AppBarLayout

/** Keeps a screen's content below its toolbar's app bar, scrolling with it. */
class ToolbarContentBehavior : AppBarLayout.ScrollingViewBehavior()
