package androidx.compose.ui.unit.fontscaling

/*
 * STAND-IN for Compose's font scaling (Compose is not served here). Large font scales grow large
 * text less than small text: from 1.03 on, sizes above 20 sp grow at half the scale's rate.
 */
interface FontScaleConverter {
    fun convertSpToDp(sp: Float): Float
    fun convertDpToSp(dp: Float): Float
}

object FontScaleConverterFactory {

    private const val MIN_NONLINEAR_SCALE = 1.03f
    private const val KNEE_SP = 20f

    /** The non-linear converter for the scale, or null when a linear one is enough. */
    @JvmStatic
    fun forScale(fontScale: Float): FontScaleConverter? {
        if (fontScale < MIN_NONLINEAR_SCALE) {
            return null
        }
        val upperRate = 1f + (fontScale - 1f) / 2f
        return object : FontScaleConverter {
            override fun convertSpToDp(sp: Float): Float =
                if (sp <= KNEE_SP) sp * fontScale else KNEE_SP * fontScale + (sp - KNEE_SP) * upperRate

            override fun convertDpToSp(dp: Float): Float =
                if (dp <= KNEE_SP * fontScale) dp / fontScale else KNEE_SP + (dp - KNEE_SP * fontScale) / upperRate
        }
    }
}
