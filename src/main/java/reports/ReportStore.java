package reports;

import app.http.HttpClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;

import org.json.JSONArray;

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
}
