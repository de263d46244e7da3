package app.payment.flow

import android.content.Intent
import android.widget.TextView
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widgets.ViewWidget

/** The payment status screen: its presenter shows status, amount and reference; exit closes it. */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusScreenTest {

    @Test
    fun showsStatusAmountReferenceAndExitCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DriverPaymentStatusActivity::class.java)
            .putExtra(DriverPaymentStatusActivity.EXTRA_STATUS, "PAID")
            .putExtra(DriverPaymentStatusActivity.EXTRA_AMOUNT, 1250L)
            .putExtra(DriverPaymentStatusActivity.EXTRA_CURRENCY, "BRL")
            .putExtra(DriverPaymentStatusActivity.EXTRA_REFERENCE, "REF-7")
        val activity = Robolectric.buildActivity(DriverPaymentStatusActivity::class.java, intent).setup().get()
        fun text(w: Lazy<Any?>) = ((w.value as ViewWidget).widgetView as TextView).text.toString()
        assertEquals("PAID", text(activity.statusTitle))
        assertEquals("12.50 BRL", text(activity.amountView))
        assertEquals("REF-7", text(activity.detailsView))

        // retry is not this presenter's event: the screen stays
        (activity.retryButton.value as ViewWidget).widgetView.performClick()
        assertFalse(activity.isFinishing)
        (activity.closeButton.value as ViewWidget).widgetView.performClick()
        assertTrue(activity.isFinishing)
    }
}
