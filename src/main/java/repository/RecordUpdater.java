package repository;

import entity.Record;

/** Writes a changed record. */
public interface RecordUpdater {
    Object update(Record record);
}
