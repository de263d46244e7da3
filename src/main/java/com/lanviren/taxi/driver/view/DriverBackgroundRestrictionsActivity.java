package com.lanviren.taxi.driver.view;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Empty screen: this Activity is not in the first commit; app.navigation.RouteConsumer opens it by
 * name, so it stands here with no content until the real screen exists.
 */
public class DriverBackgroundRestrictionsActivity extends Activity {
    public final Lazy toolbar = LazyKt.lazy(() -> findViewById(R.id.h2_toolbar));
    public final Lazy description = LazyKt.lazy(() -> findViewById(R.id.h2_description));
    public final Lazy primaryButton = LazyKt.lazy(() -> findViewById(R.id.h2_primary_button));
    public final Lazy secondaryButton = LazyKt.lazy(() -> findViewById(R.id.h2_secondary_button));
    public final Lazy illustration = LazyKt.lazy(() -> findViewById(R.id.h2_illustration));
    public final Lazy instructions = LazyKt.lazy(() -> findViewById(R.id.h2_instructions));
}
