package com.lanviren.taxi.android.presentation;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The transactions screen. It holds the list of filter chips that
 * DispatchFunction1 case 0 builds holders for; nothing in the program opens it yet.
 */
public class TransactionsActivity extends Activity {
    /** The chips' list, made once on first use. */
    public final Lazy chipsRecyclerViewLazy = LazyKt.lazy(() -> new RecyclerView(this));
    /** The title, the transactions' list, the filter (the chips' list) and the loading indicator, as IndexedAccessor (6-9) reads them. */
    public final Lazy titleLabel = LazyKt.lazy(() -> new TextView(this));
    public final Lazy transactionList = LazyKt.lazy(() -> new RecyclerView(this));
    public final Lazy transactionFilter = chipsRecyclerViewLazy;
    public final Lazy loadingState = LazyKt.lazy(() -> new ProgressBar(this));
}
