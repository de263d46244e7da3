package app.records;

/**
 * A stored record as the record lists sort it: by creation, position or last update.
 */
public interface RecordItem {
    long getCreatedAt();

    long getPosition();

    long getUpdatedAt();
}
