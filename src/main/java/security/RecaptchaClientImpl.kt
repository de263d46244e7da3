package security

import com.google.android.recaptcha.RecaptchaTasksClient

/**
 * A ready reCAPTCHA client for one site key.
 */
class RecaptchaClientImpl(@JvmField val siteKey: String, @JvmField val tasksClient: RecaptchaTasksClient)
