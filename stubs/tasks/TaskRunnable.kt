// Stand-in for a renamed library internal: runs the listener with the owner's frame reader.
package tasks

class TaskRunnable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val listener: Any?) : Runnable {
    override fun run() {
        val source = (owner as? app.core.typed.TypedDelegate)?.delegate as? imaging.ImageSource
        (listener as imaging.ImageAvailableListener).onImageAvailable(source)
    }
}
