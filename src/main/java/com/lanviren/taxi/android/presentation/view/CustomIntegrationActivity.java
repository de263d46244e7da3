package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class CustomIntegrationActivity extends Activity {
}
