package app.http;

/**
 * The app's HTTP client. FetchStep only names it (the connection it is given does the work);
 * the DNS part writes the full client over HttpURLConnection.
 */
public class HttpClient {
}
