package tasks

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Emits the result of a Play services Task, or its failure (a cancelled task fails with
 * CancellationException).
 */
class TaskSingle<T : Any>(@JvmField val task: Task<out T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        // The outcome is delivered on the thread that completes the task.
        task.addOnCompleteListener(java.util.concurrent.Executor { it.run() }) { done ->
            when {
                done.isCanceled -> emitter.onError(java.util.concurrent.CancellationException("Task cancelled"))
                done.isSuccessful -> emitter.onSuccess(done.result!!)
                else -> emitter.onError(done.exception ?: IllegalStateException("Task failed"))
            }
        }
    }
}
