package app.factory

/**
 * Told when the captcha client becomes ready or fails.
 */
fun interface CaptchaListener {
    fun onClientState(client: security.RecaptchaClientImpl?, error: Throwable?)
}
