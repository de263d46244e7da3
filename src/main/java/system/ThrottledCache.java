package system;

import services.SystemInfoProvider;

/**
 * A cache of system information that is read again at most so often.
 */
public final class ThrottledCache {
    public final SystemInfoProvider source;

    public ThrottledCache(SystemInfoProvider source) {
        this.source = source;
    }
}
