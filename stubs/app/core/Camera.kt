// Stand-in for renamed camera-library internals: the preview's surface request, the processing reader and surface.
package app.core

import android.view.Surface
import app.core.impl.ImageProxy
import java.util.concurrent.Executor

class ConfiguredUseCase

fun interface CloseableReader {
    fun close()
}

interface SurfaceProvider {
    fun onSurfaceRequested(request: SurfaceRequest)
}

fun interface TransformationInfoListener {
    fun onTransformationInfoUpdate(info: Any?)
}

class SurfaceRequest(@JvmField val camera: Any, @JvmField val rgba8888Required: Boolean) {
    @JvmField var listener: TransformationInfoListener? = null
    @JvmField var listenerExecutor: Executor? = null

    /**
     * This stub only stores the executor and listener. CameraX's SurfaceRequest also sends an
     * already known transformation info to a newly set listener at once.
     */
    fun setTransformationInfoListener(executor: Executor, listener: TransformationInfoListener) {
        this.listenerExecutor = executor
        this.listener = listener
    }
}

class ImageBundle {
    @JvmField val images = ArrayList<ImageProxy>()
    fun addImage(image: ImageProxy) { images.add(image) }
}

class ProcessingImageReader(@JvmField val tagKey: String) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField val captureIds = ArrayList<Int?>()
    @JvmField val imageBundle = ImageBundle()
}

fun interface CaptureProcessor {
    fun onOutputSurface(format: Int, surface: Surface)
}

class ProcessingSurface(@JvmField val captureProcessor: CaptureProcessor) {
    @JvmField val lock = Any()
}
