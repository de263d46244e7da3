package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.mvp.RedirectSupplier;
import app.navigation.Screens;

import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator: the card check (3-D Secure)
 * of a RedirectSupplier.ThreeDsRequest. It shows the bank's page at the request's url; once the
 * driver has passed the check (Done) it runs the request's confirm call and closes with whether it
 * went through. Left early, it closes with false.
 */
public class Card3DSecureActivity extends Activity {
    private RedirectSupplier.ThreeDsRequest request;
    private Disposable confirming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object screen = Screens.get(getIntent().getIntExtra(Screens.EXTRA_ID, -1));
        if (!(screen instanceof RedirectSupplier.ThreeDsRequest)) {
            finish();
            return;
        }
        request = (RedirectSupplier.ThreeDsRequest) screen;
        request.result = Boolean.FALSE;
        setContentView(R.layout.card_3ds);
        WebView page = findViewById(R.id.card_3ds_page);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(request.url);
        findViewById(R.id.card_3ds_done).setOnClickListener(done -> {
            done.setEnabled(false);
            confirming = request.confirm.subscribe(() -> close(true), error -> close(false));
        });
    }

    private void close(boolean confirmed) {
        request.result = confirmed;
        finish();
    }

    /** Back leaves the page early. */
    @Override
    public void onBackPressed() {
        finish();
    }

    /** Closing hands the result to the screen's opener. */
    @Override
    public void finish() {
        super.finish();
        if (request != null) {
            if (confirming != null) confirming.dispose();
            request.closed.onComplete();
        }
    }
}
