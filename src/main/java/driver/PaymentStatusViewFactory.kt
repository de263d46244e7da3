package driver

import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import com.lanviren.taxi.driver.view.R
import widgets.ButtonWidget
import widgets.LabelWidget
import widgets.ViewWidget

/**
 * Views of the payment-status screen, one per kind: 0 the amount, 1 the details, 2 the status
 * icon, 3 the status title, 4 the close button, any other kind the retry button.
 */
class PaymentStatusViewFactory(
    val activity: DriverPaymentStatusActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> LabelWidget(activity, R.id.payment_status_amount)
            1 -> LabelWidget(activity, R.id.payment_status_details)
            2 -> ViewWidget(activity, R.id.payment_status_icon)
            3 -> LabelWidget(activity, R.id.payment_status_title)
            4 -> ButtonWidget(activity, R.id.payment_status_close)
            else -> ButtonWidget(activity, R.id.payment_status_retry)
        }
    }
}
