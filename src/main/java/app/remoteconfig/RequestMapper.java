/*
 * Converts one ResponseProto.Entry into a Map.Entry of its key and value, the pair form that
 * PathBuilder and KeyValueStore.putPage read.
 */
package app.remoteconfig;

import app.proto.ResponseProto;

import functions.Mapper;

import java.util.AbstractMap;

/** Kind 2 turns a response entry into a key-value pair. */
public final class RequestMapper implements Mapper {
    public final RemoteConfigDeps deps;
    public final int kind;

    public RequestMapper(RemoteConfigDeps deps, int kind) {
        this.deps = deps;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        ResponseProto.Entry entry = (ResponseProto.Entry) item;
        // SimpleImmutableEntry rejects setValue, so the pair can't be changed after mapping.
        return new AbstractMap.SimpleImmutableEntry(entry.key, entry.value);
    }
}
