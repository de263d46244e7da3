/*
 * Reuses DocumentsActivity for payout documents and adds a PayoutDocumentsViewFactory that is
 * built lazily, without locking, on first read.
 */
package com.lanviren.taxi.driver.view

import driver.PayoutDocumentsViewFactory
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import payoutdocuments.DocumentsHost

class DriverPayoutDocumentsActivity : DocumentsActivity(), DocumentsHost {

    @JvmField
    val documentsBinding = lazy(LazyThreadSafetyMode.NONE) { PayoutDocumentsViewFactory(this) }
}
