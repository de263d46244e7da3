/*
 * Opens each thin screen under Robolectric and checks that its layout's texts sit under the
 * toolbar shell's main container. It also checks the extra step each onCreate takes: a toast on
 * the subscription details screen, the soft-input state on the time-input and vehicle-info
 * screens, and the title and subtitle colours on the preorder offer. Screens are opened by class
 * through one helper, and texts are read by id.
 */
package com.lanviren.taxi.driver.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The thin screens open with their layouts under the toolbar shell, and do what their onCreate asks. */
@RunWith(RobolectricTestRunner::class)
class ThinScreensTest {

    /**
     * Creates, starts and resumes an activity of the given class and returns it.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /**
     * Reads a TextView's text by id. The !! throws NullPointerException if the id is not in the
     * layout.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun thinScreensOpenWithTheirTexts() {
        // Each triple holds the screen class, the id of a text view in its layout and the string
        // resource that view should show.
        val screens = listOf(
            Triple(DriverRecentJobsActivity::class.java, R.id.recent_jobs_header, R.string.recent_jobs_title),
            Triple(DriverRegistrationCompletedActivity::class.java, R.id.registration_completed_button, R.string.registration_completed_button),
            Triple(DriverStripeInfoActivity::class.java, R.id.stripe_info_status, R.string.stripe_info_status),
            Triple(DriverWorkProfileActivity::class.java, R.id.work_profile_save, R.string.work_profile_save),
            Triple(SelectItemActivity::class.java, R.id.select_item_title, R.string.select_item_title),
            Triple(DriverPayoutDocumentsActivity::class.java, R.id.documents_title, R.string.documents_title),
        )
        for ((type, id, string) in screens) {
            val activity = open(type)
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(type.simpleName, activity.getString(string), text(activity, id))
            // Searching from main_container checks that the view sits inside the shell, not just
            // anywhere in the window.
            assertNotNull(type.simpleName, activity.findViewById<View>(R.id.main_container)!!.findViewById<TextView>(id))
        }
    }

    @Test
    fun subscriptionDetailsShowsTheOtherDeviceMessage() {
        val activity = open(DriverSubscriptionDetailsActivity::class.java)
        assertEquals(activity.getString(R.string.subscription_details_title), text(activity, R.id.subscription_details_title))
        // onCreate shows a toast with the other-device message, and the latest toast must carry
        // it.
        assertEquals(activity.getString(R.string.subscription_ios_prompt), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timeInputShowsTheKeyboardAndVehicleInfoHidesIt() {
        val time = open(DriverTimeInputActivity::class.java)
        assertEquals(time.getString(R.string.time_input_confirm), text(time, R.id.time_input_confirm))
        // softInputMode is masked with SOFT_INPUT_MASK_STATE so only the state bits are compared
        // and the adjust bits are ignored.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
            time.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
        val vehicle = open(DriverVehicleInfoActivity::class.java)
        assertEquals(vehicle.getString(R.string.vehicle_info_title), text(vehicle, R.id.vehicle_info_title))
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
            vehicle.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
    }

    @Test
    fun preorderOfferShowsItsToolbarSpec() {
        val activity = open(DriverPreorderOfferActivity::class.java)
        // This ColorResolver from the colors package is built for this activity and gives the
        // expected primary and secondary colours.
        val colors = colors.ColorResolver(activity)
        val title = activity.findViewById<TextView>(R.id.preorder_offer_title)!!
        val subtitle = activity.findViewById<TextView>(R.id.preorder_offer_subtitle)!!
        assertEquals(activity.getString(R.string.preorder_offer_title), title.text.toString())
        assertEquals(activity.getString(R.string.preorder_offer_subtitle), subtitle.text.toString())
        assertEquals(colors.primaryColor(), (title.background as ColorDrawable).color)
        // The subtitle background is the secondary colour with its alpha component set to 9 out of
        // 255.
        assertEquals(ColorUtils.setAlphaComponent(colors.secondaryColor(), 9), (subtitle.background as ColorDrawable).color)
    }

    
}
