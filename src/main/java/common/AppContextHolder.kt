package common

/**
 * Holds the application context (RecaptchaManager casts value to Application).
 */
class AppContextHolder {
    @JvmField
    var value: Any? = null
}
