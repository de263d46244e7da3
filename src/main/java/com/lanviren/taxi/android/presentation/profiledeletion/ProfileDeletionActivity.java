package com.lanviren.taxi.android.presentation.profiledeletion;

import android.app.Activity;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class ProfileDeletionActivity extends Activity {
}
