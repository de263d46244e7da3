package common

/**
 * Holds the application context (RecaptchaManager casts value to Application).
 */
class AppContextHolder @JvmOverloads constructor(@JvmField val kind: Int = 0) {
    @JvmField
    var value: Any? = null
}
