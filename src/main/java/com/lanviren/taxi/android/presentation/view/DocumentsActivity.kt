package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.lanviren.taxi.driver.view.R
import presentation.BaseActivity
import util.AndroidUtils

/** The documents screen: the list of the driver's documents under the toolbar. */
open class DocumentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.activity_documents)
    }
}
