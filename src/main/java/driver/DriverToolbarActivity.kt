package driver

import android.os.Bundle
import android.widget.LinearLayout
import presentation.BaseActivity

/** A screen made of its toolbar spec: the title part over the subtitle part, each on its colour. */
abstract class DriverToolbarActivity : BaseActivity() {

    abstract fun buildToolbarSpec(): ToolbarSpec

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val spec = buildToolbarSpec()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        layoutInflater.inflate(spec.titleRes, root, false).also { it.setBackgroundColor(spec.titleColor); root.addView(it) }
        layoutInflater.inflate(spec.subtitleRes, root, false).also { it.setBackgroundColor(spec.subtitleColor); root.addView(it) }
        setContentView(root)
    }
}
