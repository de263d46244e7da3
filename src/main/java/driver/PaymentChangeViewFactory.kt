package driver

import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity
import com.lanviren.taxi.driver.view.R
import widgets.ButtonWidget
import widgets.LabelWidget
import widgets.ViewWidget

/**
 * Views of the payment-change screen, one per kind: 0 the payment methods, 1 the confirm button,
 * 2 the description, any other kind the title.
 */
class PaymentChangeViewFactory(
    val activity: DriverPaymentChangeActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ViewWidget(activity, R.id.payment_change_methods)
            1 -> ButtonWidget(activity, R.id.payment_change_confirm)
            2 -> LabelWidget(activity, R.id.payment_change_description)
            else -> LabelWidget(activity, R.id.payment_change_title)
        }
    }
}
