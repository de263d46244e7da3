package settings;

import messages.Settings;

/** Settings with the channel size and audio bitrate chosen for them (null when none). */
public final class SettingsSnapshot {
    public final Settings settings;
    public final Integer channelSize;
    public final Integer bitrate;

    public SettingsSnapshot(Settings settings, Integer channelSize, Integer bitrate) {
        this.settings = settings;
        this.channelSize = channelSize;
        this.bitrate = bitrate;
    }
}
