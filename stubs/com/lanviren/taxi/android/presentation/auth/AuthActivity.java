// Stand-in for the sign-in screen (sign-in is outside this program): the phone-number hint launcher
// and the logger the sign-in code uses.
package com.lanviren.taxi.android.presentation.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import presentation.PresenterLogger;

public class AuthActivity extends Activity {
    public final PresenterLogger logger = new PresenterLogger("AuthActivity");
    public final IntentSenderLauncher selectPhoneNumberLauncher = new IntentSenderLauncher();

    /** Starts an IntentSender for a result, as the activity-result launcher of an IntentSenderRequest does. */
    public final class IntentSenderLauncher {
        public void launch(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) throws IntentSender.SendIntentException {
            startIntentSenderForResult(sender, 1, fillInIntent, flagsMask, flagsValues, 0);
        }
    }
}
