package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.navigation.ScreenStack;
import app.wallet.WalletScreenFactory;

/**
 * The web screen app.navigation.RouteConsumer opens (id 17): shows the page of the link its
 * screen (WalletScreenFactory kind 17) carries; closing it ends the opener's wait with no result.
 */
public class WebBrowserActivity extends Activity {
    private Object screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ScreenStack.takePending();
        WebView page = new WebView(this);
        setContentView(page);
        if (screen instanceof WalletScreenFactory) {
            page.loadUrl((String) ((WalletScreenFactory) screen).request);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screen != null) ScreenStack.close(this, screen);
    }
}
