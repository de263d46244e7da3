package com.lanviren.taxi.android.presentation;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The transactions screen: not in the first commit. It holds the list of filter chips that
 * DispatchFunction1 case 0 builds holders for; nothing in the program opens it yet.
 */
public class TransactionsActivity extends Activity {
    /** The chips' list, made once on first use. */
    public final Lazy chipsRecyclerViewLazy = LazyKt.lazy(() -> new RecyclerView(this));
}
