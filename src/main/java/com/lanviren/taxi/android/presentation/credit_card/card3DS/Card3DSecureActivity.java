package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.app.Activity;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class Card3DSecureActivity extends Activity {
}
