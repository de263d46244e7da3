// Stand-in for Stripe's card-scan screen (the Stripe card-scan SDK is not in the build): its scan
// state and closing.
package com.stripe.android.stripecardscan.cardscan

import kotlinx.coroutines.flow.MutableStateFlow

open class CardScanActivity : android.app.Activity() {
    enum class ScanState { SCANNING, CLOSED }

    @JvmField
    val scanState = MutableStateFlow(ScanState.SCANNING)

    /** The SDK records the user's cancel in its scan statistics; none are kept here. */
    fun launchCancelTracking() {
    }

    fun closeScanner() {
        finish()
    }
}
