package com.lanviren.taxi.driver.view

import driver.DriverToolbarActivity
import driver.PreorderOfferViewFactory
import driver.ToolbarSpec
import preorderoffer.PreorderOfferView
import theme.ColorResolver

class DriverPreorderOfferActivity : DriverToolbarActivity(), PreorderOfferView {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these must be first read on the main thread.
     * Each delegate builds its own separate factory on first access.
     */
    private val offerTitle by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }
    private val offerDetails by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }
    private val offerFooter by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }
    private val offerButton by lazy(LazyThreadSafetyMode.NONE) { PreorderOfferViewFactory(this) }

    /**
     * Colours are resolved from this activity's theme every time the spec is built.
     */
    override fun buildToolbarSpec(): ToolbarSpec {
        val resolver = ColorResolver.of(this)

        return ToolbarSpec(
            titleRes = R.layout.driver_preorder_offer_title,
            subtitleRes = R.layout.driver_preorder_offer_subtitle,
            titleColor = resolver.toolbar.background,
            subtitleColor = resolver.accent.withAlpha(9),
        )
    }

}
