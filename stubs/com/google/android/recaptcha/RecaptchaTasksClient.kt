/* Stand-in for the reCAPTCHA SDK's Task-based client: the token call. */
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
