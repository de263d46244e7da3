package reports;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        boolean sent;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "api/" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(reports.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            sent = code >= 200 && code < 300;
        } catch (IOException e) {
            sent = false;
        }
        callback.onResult(sent);
    }
}
