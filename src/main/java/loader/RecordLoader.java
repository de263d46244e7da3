package loader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;

/** Reads a stored crash report; an unreadable one gives an empty (invalid) record. */
public final class RecordLoader {
    private RecordLoader() {
    }

    public static CrashRecord load(File file) {
        try {
            return new CrashRecord(file, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new CrashRecord(file);
        }
    }
}
