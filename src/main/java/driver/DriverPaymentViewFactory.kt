/*
 * Returns one of the payment screen's views for the kind given at construction. Each invoke wraps
 * that view's id in a new wrapper: a ViewWidget for a plain view or a LabelWidget for a text.
 */
package driver

import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.R
import widgets.LabelWidget
import widgets.ViewWidget

/**
 * Views of the payment screen, one per kind (see the fields of DriverPaymentActivity); kinds
 * above 12 give the subtitle.
 */
class DriverPaymentViewFactory(
    val activity: DriverPaymentActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds 0 to 11 each have their own id. Kind 12, any higher kind and any negative kind
        // fall to else, so kind 12 and kind 40 both give payment_subtitle.
        return when (kind) {
            0 -> ViewWidget(activity, R.id.payment_header)
            1 -> LabelWidget(activity, R.id.payment_status_text)
            2 -> ViewWidget(activity, R.id.payment_status_panel)
            3 -> LabelWidget(activity, R.id.payment_date)
            4 -> ViewWidget(activity, R.id.payment_items)
            5 -> LabelWidget(activity, R.id.payment_total)
            6 -> ViewWidget(activity, R.id.payment_content)
            7 -> LabelWidget(activity, R.id.payment_title)
            8 -> LabelWidget(activity, R.id.payment_description)
            9 -> LabelWidget(activity, R.id.payment_note)
            10 -> LabelWidget(activity, R.id.payment_footer)
            11 -> LabelWidget(activity, R.id.payment_amount)
            else -> LabelWidget(activity, R.id.payment_subtitle)
        }
    }
}
