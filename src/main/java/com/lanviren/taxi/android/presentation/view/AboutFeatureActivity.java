package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

import com.lanviren.taxi.driver.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Empty screen: driver.ui.UiStateMapper reads its toolbar
 * and description, so it stands here with no content until the real screen exists.
 */
public class AboutFeatureActivity extends Activity {
    public final Lazy toolbar = LazyKt.lazy(() -> findViewById(R.id.screen_toolbar));
    public final Lazy description = LazyKt.lazy(() -> findViewById(R.id.screen_description));
}
