// Stand-in for Firebase Analytics (its AAR and Google's servers are not here): logged events go to the app's analytics.EventLog.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        analytics.EventLog.track(name)
    }

    companion object {
        private val INSTANCE = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = INSTANCE
    }
}
