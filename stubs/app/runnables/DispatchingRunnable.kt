// Stand-in for a renamed camera-library internal: re-posts a surface request to its provider.
package app.runnables

import app.core.SurfaceProvider
import app.core.SurfaceRequest

class DispatchingRunnable(@JvmField val kind: Int, @JvmField val provider: SurfaceProvider, @JvmField val request: SurfaceRequest) : Runnable {
    override fun run() {
        provider.onSurfaceRequested(request)
    }
}
