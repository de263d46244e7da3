package upload;

import java.util.List;

import loader.CrashRecord;

/** Kind 1: once the reports are sent, their files (all of the given records) are deleted. */
public final class ReportCallback {
    public final int kind;
    public final List records;

    public ReportCallback(int kind, List records) {
        this.kind = kind;
        this.records = records;
    }

    public final void onResult(boolean sent) {
        if (sent) {
            for (Object record : records) {
                ((CrashRecord) record).file.delete();
            }
        }
    }
}
