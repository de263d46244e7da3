package app.confirmation

import app.payment.Money

enum class ConfirmationStatus {
    CONFIRM_FEE_REQUIRED,
    FAILED
}

/**
 * A confirmation under way; fee is set once a fee is required.
 */
class FeeConfirmation {
    @JvmField
    var fee: Money? = null
}
