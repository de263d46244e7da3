package loader;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/** One stored crash report: its file and its JSON, valid when it has a time and a stack trace. */
public final class CrashRecord extends JSONObject {
    public final File file;

    public CrashRecord(File file, String text) throws JSONException {
        super(text);
        this.file = file;
    }

    public CrashRecord(File file) {
        this.file = file;
    }

    public final boolean isValid() {
        return has("timestamp") && optString("stack", "").length() > 0;
    }
}
