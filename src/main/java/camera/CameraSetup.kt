package camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import common.ConfigFactory
import core.CameraDevice
import core.CameraRepository
import core.CameraRuntime
import core.CameraSelection
import core.Envelope
import core.UseCaseConfig
import filter.Filter
import surface.SurfaceManager

/** Sets up CameraBinder's camera runtime at start from the device's cameras, and binds a screen's camera preview. */
object CameraSetup {

    /** Gives the runtime the cameras the system lists, each with the way its lens faces. */
    @JvmStatic
    fun initialize(context: Context) {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameras = manager.cameraIdList.map { id ->
            CameraDevice(id, manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING) ?: -1)
        }
        CameraBinder.INSTANCE.camera = CameraRuntime(CameraRepository(cameras)).apply {
            surfaceManager = SurfaceManager()
            configFactory = ConfigFactory()
        }
    }

    /** Binds a preview of the back camera to the screen's lifecycle: it runs while the screen is started. */
    @JvmStatic
    fun bindBackPreview(owner: androidx.lifecycle.LifecycleOwner): BoundCamera {
        val back = CameraSelection().apply {
            filters = linkedSetOf(Filter { (it as CameraDevice).lensFacing == CameraCharacteristics.LENS_FACING_BACK })
        }
        return CameraBinder.INSTANCE.bindToLifecycle(owner, back, Envelope(UseCaseConfig(null)))
    }
}
