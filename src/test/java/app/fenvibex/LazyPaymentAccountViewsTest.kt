/*
 * Checks which view each variant of LazyPaymentAccountViews returns. setUp builds the activity's
 * content by hand: a form with three TextViews and a separate TextView, each given the raw id the
 * variants look up. Numbered variants return one form child by index. An unknown variant wraps the
 * separate view in a TextWidget.
 */
package app.fenvibex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.fenvibex.details.LazyPaymentAccountViews
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widgets.TextWidget

/** The payment account screen's views, each made by its variant of LazyPaymentAccountViews. */
@RunWith(RobolectricTestRunner::class)
class LazyPaymentAccountViewsTest {
    private lateinit var activity: PaymentAccountDetailsActivity
    private val fields = ArrayList<View>()
    private lateinit var fallbackText: TextView

    @Before
    fun setUp() {
        // Only create() runs, so the content view set below replaces whatever the activity
        // inflated.
        activity = Robolectric.buildActivity(PaymentAccountDetailsActivity::class.java).create().get()
        val root = LinearLayout(activity)
        val form = LinearLayout(activity).apply { id = 2131296734 }
        // Children are added in order, so fields[i] is the form's child at index i.
        repeat(3) { fields.add(TextView(activity).also(form::addView)) }
        root.addView(form)
        fallbackText = TextView(activity).apply { id = 2131297082 }
        root.addView(fallbackText)
        activity.setContentView(root)
    }

    @Test
    fun formFieldsComeFromTheActivitysForm() {
        // Variant 1 gives child 1, variant 6 gives child 2 and variant 7 gives child 0.
        assertSame(fields[1], LazyPaymentAccountViews(activity, 1).invoke())
        assertSame(fields[2], LazyPaymentAccountViews(activity, 6).invoke())
        assertSame(fields[0], LazyPaymentAccountViews(activity, 7).invoke())
    }

    @Test
    fun unknownVariantYieldsTheLastTextLine() {
        // Variant 42 matches no known case and falls back to the separate text view.
        val widget = LazyPaymentAccountViews(activity, 42).invoke() as TextWidget
        assertSame(fallbackText, widget.widgetView)
    }
}
