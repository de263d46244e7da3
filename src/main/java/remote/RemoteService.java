/*
 * Declares the remote store's two calls: fetch yields one result, while push signals only
 * completion or error.
 */
package remote;

import api.FetchRequest;
import api.PushRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** Calls of the remote store. */
public interface RemoteService {
    Single fetch(FetchRequest request);

    Completable push(PushRequest request);
}
