package com.lanviren.taxi.driver.view

import android.os.Bundle
import driver.SelectItemViewFactory
import presentation.BaseActivity
import selectitem.SelectItemView
import util.AndroidUtils

class SelectItemActivity : BaseActivity(), SelectItemView {

    /**
     * Unsynchronised lazy factories, one per property, first read on the main thread.
     */
    @JvmField val itemList: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { SelectItemViewFactory(this) }
    @JvmField val itemFilter: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { SelectItemViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_select_item)
    }

}
