package tasks;

import entity.Record;

import java.util.ArrayList;
import java.util.List;

import repository.RecordUpdater;

/** Writes changed records in order, one after another. */
public final class TaskQueue implements RecordUpdater {
    public final List<Record> written = new ArrayList<>();

    @Override
    public synchronized Object update(Record record) {
        written.add(record);
        return record;
    }
}
