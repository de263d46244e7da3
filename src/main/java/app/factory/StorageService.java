package app.factory;

import config.ConfigProvider;

/**
 * The storage service: its own app storage and the stored config.
 */
public final class StorageService {
    public final AppStorage storage;
    public final ConfigProvider config;

    public StorageService(AppStorage storage, ConfigProvider config) {
        this.storage = storage;
        this.config = config;
    }
}
