// Stand-in for a renamed camera-library internal: the preview's transformation and surface-release callbacks.
package app.listeners

import app.core.TransformationInfoListener
import app.core2.ComponentHolder
import app.device.CameraHandle
import app.preview.PreviewView
import app.preview.StreamStateObserver
import app.preview.SurfaceReleaseListener

/** Kind 5 hands transformation info to the preview; kind 6 retires the stream-state observer once the surface is released. */
class DispatchingListener(
    @JvmField val holder: ComponentHolder,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val kind: Int,
) : TransformationInfoListener, SurfaceReleaseListener {
    override fun onTransformationInfoUpdate(info: Any?) {
        (holder.value as PreviewView).previewTransformation.transformationInfo = info
    }

    override fun onSurfaceNotInUse() {
        val observer = first as StreamStateObserver
        (holder.value as PreviewView).activeStreamStateObserver.compareAndSet(observer, null)
        val observers = (second as CameraHandle).stateObservable.observers
        synchronized(observers) { observers.remove(observer)?.active?.set(false) }
    }
}
