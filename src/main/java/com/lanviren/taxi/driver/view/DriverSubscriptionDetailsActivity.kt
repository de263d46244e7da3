/*
 * Shows the driver's subscription details under a toolbar. onCreate inflates the layout, shows the
 * subscription_ios_prompt message, then starts a SubscriptionScreen on the window's decor view,
 * which onDestroy stops. The Lazy widget fields are public JVM fields for other code to read; only
 * titleText wraps a view in this layout, and the others yield null.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.subscription.SubscriptionScreen
import delegates.recyclerPresenter
import driver.SubscriptionDetailsViewFactory
import presentation.BaseActivity
import subscription.SubscriptionDetailsView
import util.AndroidUtils

class DriverSubscriptionDetailsActivity : BaseActivity(), SubscriptionDetailsView {

    private val subscriptionTitle by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionPlan by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionPrice by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionDate by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionStatus by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionButton by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionFooter by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionNotes by recyclerPresenter { SubscriptionDetailsViewFactory(this) }
    private val subscriptionHelp by recyclerPresenter { SubscriptionDetailsViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finishing Activity skips the message and the screen, so subscriptionScreen stays null
        // and onDestroy stops nothing.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_subscription_details)
        // The prompt appears on every create, including when the system recreates the Activity,
        // for example after a rotation.
        messagePresenter.showMessage(getString(R.string.subscription_ios_prompt))
        // The subscription details: ScreenController type 12 over this layout, from the server.
        subscriptionScreen = SubscriptionScreen(this).also { it.start(window.decorView) }
    }

    /**
     * A plain public field holding the started screen until onDestroy stops it.
     */
    @JvmField
    var subscriptionScreen: SubscriptionScreen? = null

    override fun onDestroy() {
        subscriptionScreen?.stop()
        super.onDestroy()
    }

    // The screen's widgets as app.topup.presentation.ViewPropertyExtractor (6 to 14) reads them; null
    // where this layout has no such view.
    @JvmField val titleText: Lazy<widgets.TextWidget?> = lazy { widgets.TextWidget(this, R.id.subscription_details_title) }
    /**
     * Unlike the other lazies in these screens, these fields use the default synchronized mode, so
     * reads from any thread get the same instance, and the null ones never build anything.
     */
    @JvmField val headerImage: Lazy<widgets.ImageWidget?> = lazy { null }
    @JvmField val planText: Lazy<widgets.TextWidget?> = lazy { null }
    @JvmField val priceText: Lazy<widgets.TextWidget?> = lazy { null }
    @JvmField val periodProgress: Lazy<controls.ProgressControl?> = lazy { null }
    @JvmField val statusImage: Lazy<widgets.ImageWidget?> = lazy { null }
    @JvmField val validFromText: Lazy<widgets.TextWidget?> = lazy { null }
    @JvmField val validUntilText: Lazy<widgets.TextWidget?> = lazy { null }
    @JvmField val usageProgress: Lazy<controls.ProgressControl?> = lazy { null }
}
