// Stand-in for a renamed zoomable-image-view library: an ImageView scaled through its matrix.
package app.zoom

import android.content.Context
import android.graphics.Matrix
import android.widget.ImageView

class MapView(context: Context) : ImageView(context) {
    @JvmField var maxScale = 3.0f
    @JvmField val scaleMatrix = Matrix()
    private val values = FloatArray(9)

    fun getScale(): Float {
        scaleMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    fun applyMatrix() {
        scaleType = ScaleType.MATRIX
        imageMatrix = scaleMatrix
    }
}
