package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.mvp.RedirectSupplier;

import com.lanviren.taxi.android.presentation.PaymentPageActivity;
import com.lanviren.taxi.driver.view.R;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator: the card check (3-D Secure)
 * of a RedirectSupplier.ThreeDsRequest. It shows the bank's page at the request's url; once the
 * driver has passed the check (Done) it runs the request's confirm call and closes with whether it
 * went through. Left early, it closes with false.
 */
public class Card3DSecureActivity extends PaymentPageActivity {
    private RedirectSupplier.ThreeDsRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = request(RedirectSupplier.ThreeDsRequest.class);
        if (request == null) {
            return;
        }
        request.result = Boolean.FALSE;
        setContentView(R.layout.card_3ds);
        WebView page = findViewById(R.id.card_3ds_page);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(request.url);
        findViewById(R.id.card_3ds_done).setOnClickListener(done -> {
            done.setEnabled(false);
            running = request.confirm.subscribe(() -> close(true), error -> close(false));
        });
    }

    private void close(boolean confirmed) {
        request.result = confirmed;
        finish();
    }
}
