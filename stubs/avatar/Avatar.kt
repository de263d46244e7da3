// Stand-in for a renamed image-loading internal: a view that loads an image, and its lazy initialiser.
package avatar

open class LoadingImageView @JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null) : android.widget.ImageView(context, attrs) {
    @JvmField var loading = false
    @JvmField var loaded = false

    companion object {
        @JvmStatic fun markLoaded(view: LoadingImageView) { view.loaded = true }
    }
}

class ViewInitializer(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner
}
