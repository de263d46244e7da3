/*
 * Runs the driver registration flow end to end under Robolectric against one AppServerStub shared
 * by the class. The stub is started and stubbed in @BeforeClass and closed in @AfterClass. The
 * stubbed sign-in answer reports no registration, lists two profiles and asks for one required
 * document. The test launches the main activity, and opened builds each next started activity from
 * its intent, so the screens are stepped through in order: profile pick, vehicle form, documents,
 * completed screen. Finally the server's recorded requests are checked for the typed values.
 */
package app.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import appserver.AppServerStub
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.view.SelectItemActivity
import com.lanviren.taxi.driver.waitFor
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A driver whose sign-in answer says there is no registration is led through it from the launcher. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStartTest {
    companion object {
        lateinit var server: AppServerStub

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppServerStub.startForApp()
            server.put("auth", """{"result":"NO_REGISTRATION","profileState":"NOT_ACTIVATED",
                "profilesAndCompanies":{"profiles":[{"id":"p1"},{"id":"p2"}],"publicSignUp":false},
                "profile":{"documents":[{"id":"taxi-permit","required":true}]}}""")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /** The next activity of that class the program starts, created from its intent. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var intent: Intent? = null
        waitFor {
            // Each read of nextStartedActivity removes that intent, so intents for other classes
            // are dropped while waiting for a match.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className == type.name) intent = next
            intent != null
        }
        // If waitFor returns without a match, intent!! throws.
        return Robolectric.buildActivity(type, intent!!).setup().get()
    }

    @Test
    fun aDriverWithoutRegistrationGoesThroughProfilesVehicleAndDocumentsToTheCompletedScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The activity started from the launcher intent begins the flow; only its effects are
        // used, not the activity itself.
        Robolectric.buildActivity(DriverMainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val rows = opened(SelectItemActivity::class.java).findViewById<LinearLayout>(R.id.select_item_list)!!
        // The profile list shows one row per profile id, in either order.
        assertEquals(setOf("p1", "p2"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }.toSet())
        rows.getChildAt(1).performClick()
        val vehicle = opened(DriverVehicleInfoActivity::class.java)
        // One pick opens the vehicle form once.
        assertNull(shadowOf(app).nextStartedActivity)
        vehicle.findViewById<EditText>(R.id.vehicle_info_make)!!.setText("Skoda")
        vehicle.findViewById<EditText>(R.id.vehicle_info_plate)!!.setText("5A2 7741")
        // Saving sends the make and plate to driver/vehicle, which is checked at the end.
        vehicle.findViewById<View>(R.id.vehicle_info_save)!!.performClick()

        // The documents the sign-in answer asks for; a required one left empty is refused.
        val documents = opened(DocumentsActivity::class.java)
        assertEquals("Your documents", documents.findViewById<TextView>(R.id.documents_title)!!.text.toString())
        val submit = documents.findViewById<View>(R.id.documents_submit)!!
        // The permit field is taken as the view just before the submit button in their shared
        // layout.
        val permit = (submit.parent as LinearLayout).let { it.getChildAt(it.indexOfChild(submit) - 1) as EditText }
        assertEquals("Taxi permit (required)", permit.hint.toString())
        // Submitting with the required permit empty puts an error on the field.
        submit.performClick()
        assertEquals("Required", permit.error.toString())
        permit.setText("TP-0042")
        // The second submit, with the permit filled, sends the documents and opens the completed
        // screen.
        submit.performClick()
        val completed = opened(DriverRegistrationCompletedActivity::class.java)
        completed.findViewById<View>(R.id.registration_completed_button)!!.performClick()
        // The completed screen's button finishes the activity.
        assertTrue(completed.isFinishing)
        assertEquals("Skoda", JSONObject(server.requests("driver/vehicle")[0]).getString("make"))
        assertEquals("5A2 7741", JSONObject(server.requests("driver/vehicle")[0]).getString("plate"))
        // Documents are sent as one JSON object that maps each document id to its entered value.
        assertEquals("""{"taxi-permit":"TP-0042"}""", server.requests("driver/documents")[0])
    }
}
