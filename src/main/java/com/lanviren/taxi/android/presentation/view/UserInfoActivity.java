package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/**
 * Empty screen: this Activity is not in the first commit; app.navigation.RouteConsumer opens it by
 * name, so it stands here with no content until the real screen exists.
 */
public class UserInfoActivity extends Activity {
    /** The screen's elements ViewModelSelector (23-28 and up) reads, each made once on first use. */
    public final kotlin.Lazy title = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    /** First, middle and last name inputs. */
    public final kotlin.Lazy names = kotlin.LazyKt.lazy(() -> new kotlin.Triple(new android.widget.EditText(this), new android.widget.EditText(this), new android.widget.EditText(this)));
    public final kotlin.Lazy birthDate = kotlin.LazyKt.lazy(() -> new android.widget.EditText(this));
    public final kotlin.Lazy photo = kotlin.LazyKt.lazy(() -> new android.widget.ImageView(this));
    /** The loaded content, its progress and its error views. */
    public final kotlin.Lazy loadedData = kotlin.LazyKt.lazy(() -> new kotlin.Triple(new android.widget.LinearLayout(this), new android.widget.ProgressBar(this), new android.widget.TextView(this)));
}
