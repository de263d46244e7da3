/* Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served and its
 * backend is Google's servers): the cached configs are used while fresh; a fetch that would need
 * the backend is recorded as failed. */
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException

class ConfigFetchHandler(@JvmField val metadata: ConfigMetadataClient) {
    fun fetchIfCacheExpiredAndNotThrottled(
        cachedFetchConfigsTask: Task<*>,
        minimumFetchIntervalInSeconds: Long,
        customFetchHeaders: Map<String, String>
    ): Task<*> {
        val last = metadata.lastSuccessfulFetchTimeMillis
        if (cachedFetchConfigsTask.isSuccessful && last >= 0 &&
            System.currentTimeMillis() - last < minimumFetchIntervalInSeconds * 1000L
        ) {
            return cachedFetchConfigsTask
        }
        metadata.updateLastFetchAsFailed()
        return Tasks.forException<Any>(FirebaseRemoteConfigServerException(503, "Remote Config backend is not reachable."))
    }
}
