/*
 * Starts the application with cameras added through the system CameraManager and checks that the
 * runtime picks them up. It then clicks the card form's scan button and follows the bound back
 * camera through the screen's lifecycle.
 */
package camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity
import com.lanviren.taxi.driver.view.R
import androidx.lifecycle.Lifecycle
import core.CameraDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CameraSetupTest {

    /**
     * Builds characteristics with only LENS_FACING set.
     */
    private fun facing(lens: Int): CameraCharacteristics =
        ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, lens)
        }

    /** The program's start gives the runtime the device's cameras; the card form's scan button binds the back one while the form is started. */
    @Test
    fun startSetsUpTheRuntimeAndAScreenBindsTheBackCamera() {
        val app = RuntimeEnvironment.getApplication()
        // Started with no camera on the device: the runtime is there, empty.
        assertTrue(CameraBinder.INSTANCE.camera!!.repository.getCameras().isEmpty())

        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("0", facing(CameraCharacteristics.LENS_FACING_BACK))
        shadowOf(manager).addCamera("1", facing(CameraCharacteristics.LENS_FACING_FRONT))
        // Running onCreate again rebuilds the runtime, which now sees both added cameras.
        app.onCreate()

        val screen = Robolectric.buildActivity(AddCreditCardActivity::class.java).setup()
        screen.get().findViewById<android.view.View>(R.id.cardform_scan)!!.performClick()
        // single fails unless exactly one bound camera belongs to this screen.
        val bound = CameraBinder.INSTANCE.cameraRepository.boundCameras().single { it.owner === screen.get() }
        assertEquals(listOf("0"), bound.facade.cameras.map { (it as CameraDevice).id })
        assertTrue(bound.active)
        // Stopping the screen deactivates the camera.
        screen.pause().stop()
        assertFalse(bound.active)
        screen.destroy()
        assertEquals(Lifecycle.State.DESTROYED, screen.get().lifecycle.currentState)
    }
}
