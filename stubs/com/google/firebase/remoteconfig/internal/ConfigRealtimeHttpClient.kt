/* Stand-in for Firebase Remote Config's realtime stream client (firebase-config is not served and
 * its backend is Google's servers): connection state, retries, backoff and error delivery. */
package com.google.firebase.remoteconfig.internal

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

class ConfigRealtimeHttpClient(@JvmField val metadata: ConfigMetadataClient) {
    @JvmField
    var httpRetriesRemaining = ORIGINAL_RETRIES
    var isHttpConnectionRunning = false
        private set
    /** Errors handed to the config update listeners. */
    val propagatedErrors = ArrayList<FirebaseRemoteConfigException>()
    var scheduledRetries = 0
        private set

    fun setIsHttpConnectionRunning(running: Boolean) {
        isHttpConnectionRunning = running
    }

    fun startAutoFetch(connection: HttpURLConnection): ConfigAutoFetch = ConfigAutoFetch(connection)

    /** Counts the failed stream and moves the backoff end by 2^failures minutes (at most 4 h). */
    fun updateBackoffMetadataWithLastFailedStreamConnectionTime(lastFailed: Date) {
        val failures = metadata.numFailedStreams + 1
        val minutes = minOf(1L shl minOf(failures, 8), 240L)
        metadata.setRealtimeBackoffMetadata(failures, Date(lastFailed.time + minutes * 60_000L))
    }

    fun propagateErrors(error: FirebaseRemoteConfigException) {
        synchronized(propagatedErrors) { propagatedErrors.add(error) }
    }

    /** Takes one retry while any are left. */
    @Synchronized
    fun retryHttpConnectionWhenBackoffEnds() {
        if (httpRetriesRemaining > 0) {
            httpRetriesRemaining--
            scheduledRetries++
        }
    }

    companion object {
        const val ORIGINAL_RETRIES = 8

        @JvmStatic
        fun closeRealtimeHttpConnection(connection: HttpURLConnection?) {
            connection ?: return
            connection.disconnect()
            try {
                connection.inputStream.close()
            } catch (ignored: Exception) {
            }
            try {
                connection.errorStream?.close()
            } catch (ignored: Exception) {
            }
        }

        @JvmStatic
        fun isStatusCodeRetryable(code: Int): Boolean = code == 408 || code == 429 || code == 502 || code == 503 || code == 504

        /** The error.message of a JSON error body, else the body text. */
        @JvmStatic
        fun parseForbiddenErrorResponseMessage(stream: InputStream?): String {
            val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
            return try {
                org.json.JSONObject(text).getJSONObject("error").getString("message")
            } catch (e: Exception) {
                "Unable to connect to the server, access is forbidden. HTTP status code: 403" + if (text.isEmpty()) "" else ": $text"
            }
        }
    }
}

/* Stand-in for the realtime stream reader: collects the stream's lines until it ends. */
class ConfigAutoFetch(@JvmField val connection: HttpURLConnection) {
    val messages = ArrayList<String>()

    fun listenForNotifications() {
        connection.inputStream.bufferedReader().useLines { lines -> lines.filter { it.isNotBlank() }.forEach { messages.add(it) } }
    }
}
