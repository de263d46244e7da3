package app.tracking

import app.payment.FormState

/** Holds a form's current state. */
class FormStateHolder {
    @JvmField
    var state: FormState? = null
}
