/* Stand-in for the reCAPTCHA SDK's entry point (the real client needs Google's servers): hands
 * out a local client for a site key. */
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Recaptcha {
    @JvmStatic
    fun getTasksClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        if (siteKey.isBlank()) Tasks.forException(IllegalArgumentException("Empty site key"))
        else Tasks.forResult(LocalTasksClient(siteKey))
}

/* Stand-in client: a token is the site key, action and a random nonce, base64url encoded. */
private class LocalTasksClient(val siteKey: String) : RecaptchaTasksClient {
    private val random = java.security.SecureRandom()

    override fun executeTask(action: RecaptchaAction): Task<String> {
        val nonce = ByteArray(16).also { random.nextBytes(it) }
        val text = siteKey + ":" + action.action + ":" +
            java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(nonce)
        return Tasks.forResult(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray()))
    }
}
