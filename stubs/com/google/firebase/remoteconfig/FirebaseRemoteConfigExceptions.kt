/* Stand-ins for Firebase Remote Config's public exceptions (firebase-config is not served). */
package com.google.firebase.remoteconfig

open class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigFetchThrottledException(val throttleEndTimeMillis: Long) :
    FirebaseRemoteConfigException("Fetch was throttled.")

class FirebaseRemoteConfigServerException(val httpStatusCode: Int, message: String) :
    FirebaseRemoteConfigException(message)
