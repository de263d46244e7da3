package app.methods

import api.messages.PaymentMethodType

/**
 * Payment methods enabled for this driver.
 */
class MethodAvailability(@JvmField val enabledMethods: Set<PaymentMethodType>)
