package androidx.compose.ui.unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/*
 * STAND-IN for Compose's unit types (Compose is not served here): a screen density with a font
 * scale, and the converter that turns sp into dp for that scale.
 */
interface Density {
    val density: Float
    val fontScale: Float
}

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {

    /** Pixels of a text size in sp. */
    fun spToPx(sp: Float): Float = converter.convertSpToDp(sp) * density
}

/** Scales every text size by the same factor. */
class LinearFontScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale
    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
