/*
 * Replaces a page of config values in the shared KeyValueStore: accept removes every stored key
 * that starts with this path, then puts the page's pairs.
 */
package app.remoteconfig;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/** Kind 0 stores a finished page of config values under its path. */
public final class NetworkStateProvider implements Consumer {
    public final RemoteConfigDeps deps;
    public final String path;
    public final int kind;

    public NetworkStateProvider(RemoteConfigDeps deps, String path, int kind) {
        this.deps = deps;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void accept(Object page) {
        // The page must be a List of Map.Entry with String keys, or the casts in putPage throw
        // ClassCastException.
        deps.keyValueStore.putPage(path, (List) page);
    }
}
