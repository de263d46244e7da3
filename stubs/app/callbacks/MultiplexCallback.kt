package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/callbacks/MultiplexCallback.kt (DNS
 * part), which cannot join the build yet. It holds only kind 8, the window-insets listener that
 * AndroidUtils.applyWindowInsets installs: the block receives the bottom inset of the system
 * gestures minus that of the system bars. Delete this file when the first-commit one joins.
 */
class MultiplexCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        @Suppress("UNCHECKED_CAST")
        val block = argument as (Int) -> Unit
        val applied = ViewCompat.onApplyWindowInsets(target as View, insets)
        block.invoke(insets.systemGestureInsets.bottom - insets.systemWindowInsets.bottom)
        return if (applied.isConsumed) WindowInsetsCompat.CONSUMED else applied
    }
}
