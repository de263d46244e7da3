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
    private val itemList by lazy(LazyThreadSafetyMode.NONE) { SelectItemViewFactory(this) }
    private val itemFilter by lazy(LazyThreadSafetyMode.NONE) { SelectItemViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_select_item)
    }

}
