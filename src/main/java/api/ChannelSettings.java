package api;

import java.util.Set;

/** The ids of the channels the driver selected. */
public final class ChannelSettings {
    public Set<String> selectedIds;
}
