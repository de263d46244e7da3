package com.facebook

/* STAND-IN for the Facebook SDK: keeps the current token in memory (none until one is set). */
class AccessTokenManager private constructor() {

    @Volatile
    var currentAccessToken: AccessToken? = null

    companion object {
        private val instance = AccessTokenManager()

        @JvmStatic
        fun getInstance(): AccessTokenManager = instance
    }
}
