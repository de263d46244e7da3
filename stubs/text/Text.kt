// Stand-in for renamed Compose text internals: a text builder and the default captcha range.
package text

class Builder(initial: String) {
    @JvmField val text = StringBuilder(initial)
}

object CaptchaSession {
    @JvmField val defaultRange: LongRange = 0L..0L
}
