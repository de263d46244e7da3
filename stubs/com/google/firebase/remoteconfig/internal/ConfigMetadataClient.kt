/* Stand-in for Firebase Remote Config's fetch metadata store (firebase-config is not served):
 * last fetch status and time and the realtime backoff, in SharedPreferences. */
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import java.util.Date

class ConfigMetadataClient(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val lock = Any()

    fun updateLastFetchAsFailed() {
        synchronized(lock) { preferences.edit().putInt(LAST_FETCH_STATUS, STATUS_FAILURE).apply() }
    }

    fun updateLastFetchAsThrottled() {
        synchronized(lock) { preferences.edit().putInt(LAST_FETCH_STATUS, STATUS_THROTTLED).apply() }
    }

    val lastSuccessfulFetchTimeMillis: Long
        get() = synchronized(lock) {
            // Reads the fetch time only while the stored status is success, so a later failed or
            // throttled fetch makes this -1; Firebase's client keeps the last successful fetch
            // time across later failures.
            if (preferences.getInt(LAST_FETCH_STATUS, 0) == STATUS_SUCCESS) preferences.getLong(LAST_FETCH_TIME, -1L) else -1L
        }

    fun setRealtimeBackoffMetadata(numFailedStreams: Int, backoffEndTime: Date) {
        synchronized(lock) {
            preferences.edit().putInt(NUM_FAILED_STREAMS, numFailedStreams)
                .putLong(BACKOFF_END_TIME, backoffEndTime.time).apply()
        }
    }

    val numFailedStreams: Int
        get() = synchronized(lock) { preferences.getInt(NUM_FAILED_STREAMS, 0) }

    val backoffEndTime: Date
        get() = synchronized(lock) { Date(preferences.getLong(BACKOFF_END_TIME, NO_BACKOFF_TIME.time)) }

    companion object {
        const val LAST_FETCH_STATUS = "last_fetch_status"
        const val LAST_FETCH_TIME = "last_fetch_time_in_millis"
        const val NUM_FAILED_STREAMS = "num_failed_realtime_streams"
        const val BACKOFF_END_TIME = "realtime_backoff_end_time_in_millis"
        const val STATUS_SUCCESS = -1
        const val STATUS_FAILURE = 1
        const val STATUS_THROTTLED = 2

        @JvmField
        val NO_BACKOFF_TIME = Date(-1L)
    }
}
