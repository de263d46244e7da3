package driver

import androidx.annotation.LayoutRes

/** What a toolbar screen shows: a title and a subtitle part (layouts) and their background colours. */
class ToolbarSpec(
    @LayoutRes @JvmField val titleRes: Int,
    @LayoutRes @JvmField val subtitleRes: Int,
    @JvmField val titleColor: Int,
    @JvmField val subtitleColor: Int,
)
