/* STAND-IN for the sign-in status screen, which is outside this tree: only the class that
 * app/ui/actions/ActionConsumer.kt branch 0 opens. */
package com.lanviren.taxi.android.presentation.view

open class SignInStatusActivity : androidx.appcompat.app.AppCompatActivity()
