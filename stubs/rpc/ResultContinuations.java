// Stand-in for a renamed Firebase internal: hands a reply on as the next task's result.
package rpc;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class ResultContinuations {
    public static final SuccessContinuation UNWRAP = Tasks::forResult;

    private ResultContinuations() {
    }
}
