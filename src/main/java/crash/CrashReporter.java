package crash;

import app.http.HttpClient;

/** Sends crash logs: the log id, the bundle it belongs to and the client that posts it. */
public interface CrashReporter {
    String getLogId();

    String getBundle();

    HttpClient getClient();
}
