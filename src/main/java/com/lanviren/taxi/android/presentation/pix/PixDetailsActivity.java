package com.lanviren.taxi.android.presentation.pix;

import android.app.Activity;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class PixDetailsActivity extends Activity {
    /** The list of Pix key types, made once on first use (DispatchFunction1 case 15 holds its rows). */
    /** The screen's elements ViewModelSelector (11-20) reads, each made once on first use. */
    public final kotlin.Lazy errors = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy copyKeyInPopup = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy copyKeyInButton = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy input = kotlin.LazyKt.lazy(() -> new android.widget.EditText(this));
    public final kotlin.Lazy generateButton = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy copyKeyButton = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy loadedData = kotlin.LazyKt.lazy(() -> new android.widget.LinearLayout(this));
    public final kotlin.Lazy personal = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy cpf = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy phone = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy keyTypeListViewLazy = kotlin.LazyKt.lazy(() -> new androidx.recyclerview.widget.RecyclerView(this));
}
