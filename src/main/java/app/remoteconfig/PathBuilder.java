package app.remoteconfig;

import functions.Mapper;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

/** Puts a pair under the page's path: key k becomes path + k. */
public final class PathBuilder implements Mapper {
    public final String path;

    public PathBuilder(String path) {
        this.path = path;
    }

    @Override
    public final Object apply(Object item) {
        Map.Entry pair = (Map.Entry) item;
        return Collections.singletonList(new AbstractMap.SimpleImmutableEntry(path + pair.getKey(), pair.getValue()));
    }
}
