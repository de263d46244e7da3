/*
 * Sets up the ladder screen. It inflates the layout under the toolbar, gives the ladder
 * RecyclerView an item decoration and a snapping scroll listener chosen by screen orientation, and
 * adds a second scroll listener after them. It then sets the item callback on the lazily built
 * presenter and starts a TierLadderScreen over the window's decor view. That TierLadderScreen is
 * started at the end of onCreate and stopped in onDestroy, so the two calls bracket its life.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.tiers.TierLadderScreen
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import driver.LadderScrollListener
import driver.LadderViewFactory
import ladder.LadderHost
import lambdas.LadderCallback
import lambdas.SnapCallback
import lists.LadderPresenter
import lists.ListPresenter
import recycler.CenterSnapHelper
import scroll.SnapOffsetCallback
import snap.LadderDecoration
import snap.SnapAlignment
import snap.SnapDecoration
import snap.SnapListener
import snap.SnapMode
import snap.SnapTarget
import util.AndroidUtils

class DriverLadderActivity : BaseActivity(), LadderHost {

    /**
     * Built on first access without locking (LazyThreadSafetyMode.NONE), so it is only safe to
     * read from one thread; onCreate reads it on the main thread to set the item callback.
     */
    @JvmField
    val ladderPresenter = lazy(LazyThreadSafetyMode.NONE, LadderViewFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.ladder)
        // The !! makes onCreate throw at once if the inflated layout has no ladder_list.
        val recyclerView = findViewById<RecyclerView>(R.id.ladder_list)!!
        val snapCallback = SnapCallback(11)
        val orientation = resources.configuration.orientation
        // 2 is Configuration.ORIENTATION_LANDSCAPE
        if (orientation == 2) {
            val itemSizeResourceId: Int? = R.dimen.ladder_item_size
            val offsetResourceId: Int? = R.dimen.ladder_offset
            val snapMode = SnapMode.FREE_TO_CENTER_VIEW
            val resources = recyclerView.resources
            recyclerView.addItemDecoration(SnapDecoration(resources, snapMode, itemSizeResourceId, offsetResourceId))
            val snapAlignment = SnapAlignment.NEAREST_CENTER
            val snapTarget = SnapTarget.CENTER
            val snapHelper = CenterSnapHelper(recyclerView, snapTarget, offsetResourceId)
            // Both branches pass the same snapCallback, NEAREST_CENTER alignment, 0.25f value and
            // offset resource; only the decoration and the object that computes the snap position
            // differ.
            recyclerView.addOnScrollListener(SnapListener(snapAlignment, snapHelper, 0.25f, offsetResourceId, snapCallback))
        } else {
            val itemSizeResourceId: Int? = R.dimen.ladder_item_size
            val offsetResourceId: Int? = R.dimen.ladder_offset
            val resources = recyclerView.resources
            recyclerView.addItemDecoration(LadderDecoration(resources, itemSizeResourceId, offsetResourceId))
            val snapAlignment = SnapAlignment.NEAREST_CENTER
            val offsetCallback = SnapOffsetCallback(7, recyclerView, offsetResourceId)
            recyclerView.addOnScrollListener(SnapListener(snapAlignment, offsetCallback, 0.25f, offsetResourceId, snapCallback))
        }
        // Added after the snap listener in either branch, and RecyclerView calls scroll listeners
        // in the order they were added, so this one runs second on each scroll event.
        recyclerView.addOnScrollListener(LadderScrollListener())
        val presenter: ListPresenter = ladderPresenter.value as LadderPresenter
        presenter.itemCallback = LadderCallback(12)
        // The ladder's tiers: ScreenController type 3 over this list, loaded from the server.
        tierLadder = TierLadderScreen(this).also { it.start(window.decorView) }
    }

    @JvmField
    var tierLadder: TierLadderScreen? = null

    override fun onDestroy() {
        // The null-safe call covers the case where onCreate did not reach the end and tierLadder
        // was never set; the ladder is stopped before super.onDestroy runs.
        tierLadder?.stop()
        super.onDestroy()
    }
}
