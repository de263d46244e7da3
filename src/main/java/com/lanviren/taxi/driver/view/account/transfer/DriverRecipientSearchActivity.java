package com.lanviren.taxi.driver.view.account.transfer;

import android.app.Activity;

import app.transfer.RecipientSearchView;

import com.lanviren.taxi.driver.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import widgets.TextWidget;

/**
 * Empty screen: this Activity is not in the first commit; app.mapping.SwitchFunction reads its
 * header, so it stands here with no content until the real screen exists.
 */
public class DriverRecipientSearchActivity extends Activity implements RecipientSearchView {
    public final Lazy headerLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.h2_toolbar));
}
