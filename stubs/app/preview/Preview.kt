// Stand-in for renamed camera-library internals: the preview view, its two implementations and its stream-state observer.
package app.preview

import android.content.Context
import android.widget.FrameLayout
import app.core.SurfaceRequest
import app.core.impl.StateObserver
import app.device.CameraInfo
import java.util.concurrent.atomic.AtomicReference

enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

class PreviewTransformation {
    @JvmField @Volatile var transformationInfo: Any? = null
}

fun interface SurfaceReleaseListener {
    fun onSurfaceNotInUse()
}

abstract class PreviewImplementation(@JvmField val parent: PreviewView, @JvmField val transformation: PreviewTransformation) {
    @JvmField var request: SurfaceRequest? = null
    @JvmField var releaseListener: SurfaceReleaseListener? = null

    /**
     * This stub only records the request and listener. CameraX's preview implementations also
     * create their view and provide a surface for the request.
     */
    open fun onSurfaceRequested(request: SurfaceRequest, listener: SurfaceReleaseListener) {
        this.request = request
        this.releaseListener = listener
    }
}

class SurfaceViewImplementation(parent: PreviewView, transformation: PreviewTransformation) : PreviewImplementation(parent, transformation)

class TextureViewImplementation(parent: PreviewView, transformation: PreviewTransformation) : PreviewImplementation(parent, transformation) {
    @JvmField var surfaceDetached = false
    @JvmField var nextFrameCompleter: AtomicReference<Any?> = AtomicReference()
}

class StreamStateObserver(@JvmField val cameraInfo: CameraInfo, @JvmField val streamState: AtomicReference<Any?>, @JvmField val implementation: PreviewImplementation) : StateObserver {
    override fun onNewData(value: Any?) {
        streamState.set(value)
    }
}

class PreviewView(context: Context) : FrameLayout(context) {
    @JvmField var cameraInfo: CameraInfo? = null
    @JvmField var implementationMode = ImplementationMode.PERFORMANCE
    @JvmField val previewTransformation = PreviewTransformation()
    lateinit var implementation: PreviewImplementation
    @JvmField val streamState = AtomicReference<Any?>()
    @JvmField val activeStreamStateObserver = AtomicReference<StreamStateObserver?>()
}
