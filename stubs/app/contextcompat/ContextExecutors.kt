// Stand-in for a renamed support-library internal: the executor of a context's main thread.
package app.contextcompat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object ContextExecutors {
    @JvmStatic fun mainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
