package app.fees

import app.payment.Money

/**
 * The user's answer to a fee check: cancelled, or whether a fee applies and which.
 */
class FeeCheck(@JvmField val cancelled: Boolean, @JvmField val feeRequired: Boolean, @JvmField val fee: Money?)
