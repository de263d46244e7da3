package app.factory

import security.RecaptchaClientImpl

/**
 * The ready client of the current site key.
 */
class CaptchaSession(@JvmField val client: RecaptchaClientImpl)
