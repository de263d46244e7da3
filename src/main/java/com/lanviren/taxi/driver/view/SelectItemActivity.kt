/*
 * Lists the profiles of a pending SelectProfileController as tappable rows, each showing the
 * profile id; a tap finishes the controller with that id and closes the page.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.model.AccountProfile
import app.navigation.ScreenStack
import driver.SelectItemViewFactory
import presentation.BaseActivity
import selectitem.SelectItemView
import util.AndroidUtils

class SelectItemActivity : BaseActivity(), SelectItemView {

    @JvmField val itemList: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { SelectItemViewFactory(this) }
    @JvmField val itemFilter: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { SelectItemViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_select_item)

        // The registration's profile picker: a row for each profile; a tap closes it with that id.
        val picker = ScreenStack.takePending(requests.SelectProfileController::class.java) ?: return
        val list = findViewById<LinearLayout>(R.id.select_item_list)!!
        // Entries that are not AccountProfile get no row. With no pending controller, onCreate
        // returns earlier and the list stays empty.
        for (profile in picker.profiles().filterIsInstance<AccountProfile>()) {
            list.addView(TextView(this).apply {
                text = profile.id.value
                // The controller is answered before finish, so it already holds the chosen id when
                // this page closes.
                setOnClickListener { ScreenStack.finish(picker, profile.id); finish() }
            })
        }
    }

}
