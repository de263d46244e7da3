package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;

/** Hands a finished task to a Single's emitter: its result as success, its exception as error. */
public final class EmitterCompleteListener<T> implements OnCompleteListener<T> {
    public final SingleEmitter<? super T> emitter;
    public final int kind;

    public EmitterCompleteListener(SingleEmitter<? super T> emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        if (task.isSuccessful()) {
            emitter.onSuccess(task.getResult());
        } else {
            emitter.onError(task.getException());
        }
    }
}
