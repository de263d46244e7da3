package com.facebook

/* STAND-IN for the Facebook SDK's error type. */
open class FacebookException(message: String?) : RuntimeException(message)
