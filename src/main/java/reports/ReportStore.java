package reports;

import app.http.HttpClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upload.ReportCallback;

/**
 * Where crash reports are kept (directory) and the app server they go to (serverUrl, ending in
 * "/"). send POSTs the array as JSON to serverUrl + "api/" + name and tells the callback.
 */
public final class ReportStore {
    public static volatile File directory;
    public static volatile String serverUrl;

    private ReportStore() {
    }

    public static File reportDirectory() {
        return directory;
    }

    public static void send(String name, JSONArray reports, ReportCallback callback) {
        Object sent = new HttpClient(Schedulers.trampoline(), Schedulers.trampoline())
                .post(serverUrl + "api/" + name, reports.toString(), text -> Boolean.TRUE)
                .onErrorReturnItem(Boolean.FALSE)
                .blockingGet();
        callback.onResult((Boolean) sent);
    }

    /** Keeps a crash as a report (<time>.json with its timestamp and stack) for the next upload. */
    public static void keep(Throwable error) {
        StringWriter stack = new StringWriter();
        error.printStackTrace(new PrintWriter(stack));
        long time = System.currentTimeMillis();
        directory.mkdirs();
        try (FileWriter out = new FileWriter(new File(directory, time + ".json"))) {
            out.write(new JSONObject().put("timestamp", time).put("stack", stack.toString()).toString());
        } catch (IOException | JSONException e) {
            // the report is lost; the crash flag is still uploaded
        }
    }
}
