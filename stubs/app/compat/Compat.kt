// Stand-in for renamed support-library internals: the pre-API-25 content description and an executor that runs tasks at once.
package app.compat

import android.content.ClipDescription
import android.net.Uri
import java.util.concurrent.Executor

class CompatDescriptor(@JvmField val contentUri: Uri?, @JvmField val description: ClipDescription?, @JvmField val linkUri: Uri?, @JvmField val kind: Int)

class DirectExecutor private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        private val INSTANCE = DirectExecutor()
        @JvmStatic fun instance(): Executor = INSTANCE
    }
}
