/*
 * Accepts only regular files whose names end in .json.
 */
package utils;

import java.io.File;
import java.io.FileFilter;

/** Kind 1 accepts stored crash report files (*.json). */
public final class ReportFileFilter implements FileFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        // A directory named x.json fails isFile, and the suffix check is case-sensitive.
        return file.isFile() && file.getName().endsWith(".json");
    }
}
