/*
 * Tests CameraBinder.bindToLifecycle, which filters a CameraRuntime's devices through
 * CameraSelection filters, ties the result to a LifecycleOwner, and starts or stops it as that
 * owner's state changes. setUp gives the binder a fresh runtime with two devices for every test.
 */
package camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import common.ConfigFactory
import core.CameraDevice
import core.CameraRepository
import core.CameraRuntime
import core.CameraSelection
import core.Envelope
import core.UseCaseConfig
import filter.Filter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import surface.SurfaceManager

@RunWith(RobolectricTestRunner::class)
class CameraBinderTest {

    /**
     * A lifecycle owner whose state the test sets directly on its registry.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private val back = CameraDevice("0", 1)
    private val front = CameraDevice("1", 0)
    private val binder = CameraBinder()

    @Before
    fun setUp() {
        // Both managers must be set. refusals shows that a null surfaceManager makes binding fail.
        binder.camera = CameraRuntime(CameraRepository(listOf(back, front))).apply {
            surfaceManager = SurfaceManager()
            configFactory = ConfigFactory()
        }
    }

    /**
     * A selection with one filter that matches devices by lensFacing, so facing(1) picks back and
     * facing(0) picks front.
     */
    private fun facing(lens: Int) = CameraSelection().apply { filters = linkedSetOf(Filter { (it as CameraDevice).lensFacing == lens }) }

    /** A use case bound to a started owner runs; it stops with the owner and is dropped on destroy. */
    @Test
    fun useCaseFollowsItsOwner() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        val preview = Envelope(UseCaseConfig(null))
        val camera = binder.bindToLifecycle(owner, facing(1), preview)
        assertTrue(camera.isBound(preview) && camera.active)
        assertEquals(setOf<Any>(back), camera.facade.cameras)
        // Binding again with the same owner and selection returns the same camera.
        assertSame(camera, binder.bindToLifecycle(owner, facing(1)))
        owner.registry.currentState = Lifecycle.State.CREATED
        assertFalse(camera.active)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Destroying the owner removes its camera from the bound set.
        assertTrue(binder.cameraRepository.boundCameras().isEmpty())
    }

    /** A use case's own selector narrows the cameras; the caller's selector is left as it was. */
    @Test
    fun useCaseSelectorIsMergedIntoACopy() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val any = CameraSelection()
        val camera = binder.bindToLifecycle(owner, any, Envelope(UseCaseConfig(facing(0))))
        assertEquals(setOf<Any>(front), camera.facade.cameras)
        assertTrue(any.filters.isEmpty())
        // The owner is only CREATED, so the camera is bound but not active.
        assertFalse(camera.active)
    }

    @Test
    fun refusals() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        try {
            // No device has lensFacing 7, so selection fails with IllegalArgumentException.
            binder.bindToLifecycle(owner, facing(7))
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        val preview = Envelope(UseCaseConfig(null))
        binder.bindToLifecycle(owner, facing(1), preview)
        try {
            // A use case already bound to one owner cannot be bound to another.
            binder.bindToLifecycle(Owner(), facing(1), preview)
            fail()
        } catch (expected: IllegalStateException) {
            assertTrue(expected.message!!.contains("different lifecycle"))
        }
        binder.camera.surfaceManager = null
        try {
            binder.bindToLifecycle(Owner(), facing(0))
            fail()
        } catch (expected: IllegalStateException) {
            assertEquals("CameraX not initialized yet.", expected.message)
        }
    }

    /** unbindAll detaches every use case and stops the cameras. */
    @Test
    fun unbindAllStopsEverything() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val preview = Envelope(UseCaseConfig(null))
        val camera = binder.bindToLifecycle(owner, facing(0), preview)
        binder.unbindAll()
        assertFalse(camera.isBound(preview) || camera.active)
    }
}
