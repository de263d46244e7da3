// Stand-in for a renamed Firebase internal (Google's messaging servers are not here): sends a request
// bundle and answers with the reply bundle.
package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public interface RpcClient {
    Task send(Bundle request);
}
