// Stand-in for renamed camera-library internals: an opened camera, its information and its state observable.
package app.device

import android.hardware.camera2.CameraCharacteristics
import app.core.impl.ObservableState

class CameraInfo(@JvmField val characteristics: CameraCharacteristics)

class CameraHandle(@JvmField val cameraInfo: CameraInfo) {
    @JvmField val stateObservable = ObservableState()
}
