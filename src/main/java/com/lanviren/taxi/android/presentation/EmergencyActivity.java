package com.lanviren.taxi.android.presentation;

import android.app.Activity;

/**
 * Empty screen: app.navigation.RouteConsumer opens it by
 * name, so it stands here with no content until the real screen exists.
 */
public class EmergencyActivity extends Activity {
}
