package com.lanviren.taxi.android.presentation.chat;

import android.app.Activity;

/**
 * Empty screen: this Activity is not in the first commit; app.navigation.RouteConsumer opens it by
 * name, so it stands here with no content until the real screen exists.
 */
public class ChatActivity extends Activity {
}
