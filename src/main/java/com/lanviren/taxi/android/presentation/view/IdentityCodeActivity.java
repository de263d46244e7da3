package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The identity-code screen: ViewModelSelector (3-8) reads its elements,
 * each made once on first use. Nothing in the program opens it yet.
 */
public class IdentityCodeActivity extends Activity {
    public final Lazy errors = LazyKt.lazy(() -> new TextView(this));
    public final Lazy info = LazyKt.lazy(() -> new TextView(this));
    public final Lazy termsAgreement = LazyKt.lazy(() -> new CheckBox(this));
    public final Lazy detailsCard = LazyKt.lazy(() -> new View(this));
    public final Lazy codeInput = LazyKt.lazy(() -> new EditText(this));
    public final Lazy confirmButton = LazyKt.lazy(() -> new Button(this));
}
