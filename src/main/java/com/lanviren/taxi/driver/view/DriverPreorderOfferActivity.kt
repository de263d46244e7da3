/*
 * Shows a driver's preorder offer under a toolbar. onCreate attaches an OfferPanel to this
 * Activity, onStart and onStop start and stop it, and buildToolbarSpec supplies the toolbar's
 * title and subtitle layouts and colors.
 */
package com.lanviren.taxi.driver.view

import driver.DriverToolbarActivity
import driver.PreorderOfferViewFactory
import driver.ToolbarSpec
import driver.offer.OfferPanel
import preorderoffer.PreorderOfferView
import theme.ColorResolver

class DriverPreorderOfferActivity : DriverToolbarActivity(), PreorderOfferView {

    private val offerTitle by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }
    private val offerDetails by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }
    private val offerFooter by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }
    private val offerButton by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }

    /** The offer screen the router opened this Activity for, if any. */
    @JvmField
    var offerPanel: OfferPanel? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        offerPanel = OfferPanel.attach(this)
    }

    override fun onStart() {
        super.onStart()
        // The safe call skips start when attach returned no panel. Start runs after super.onStart,
        // and its matching stop runs before super.onStop.
        offerPanel?.start()
    }

    override fun onStop() {
        offerPanel?.stop()
        super.onStop()
    }

    override fun buildToolbarSpec(): ToolbarSpec {
        // Both colors come from the resolver for this Activity. The title takes the toolbar
        // background color, and the subtitle takes the accent color passed through withAlpha(9).
        val resolver = ColorResolver.of(this)

        return ToolbarSpec(
            titleRes = R.layout.driver_preorder_offer_title,
            subtitleRes = R.layout.driver_preorder_offer_subtitle,
            titleColor = resolver.toolbar.background,
            subtitleColor = resolver.accent.withAlpha(9),
        )
    }

}
