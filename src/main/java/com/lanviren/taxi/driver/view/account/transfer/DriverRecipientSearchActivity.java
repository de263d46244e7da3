package com.lanviren.taxi.driver.view.account.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.driver.PhoneSearchPresenter;
import app.nav.NavigatorCommand;
import app.navigation.ScreenStack;
import app.transfer.RecipientSearchScreen;
import app.transfer.RecipientSearchView;

import com.lanviren.taxi.driver.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import widgets.TextWidget;

/**
 * The transfer's recipient search (app.mapping.SwitchFunction reads its
 * header): the wallet's Transfer opens it for the PhoneSearchPresenter it built, whose view
 * (ScreenController type 7) shows here.
 */
public class DriverRecipientSearchActivity extends Activity implements RecipientSearchView {
    public final Lazy headerLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.screen_toolbar));
    public RecipientSearchScreen recipientSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_search);
        PhoneSearchPresenter presenter = ScreenStack.takePending(PhoneSearchPresenter.class);
        if (presenter == null) {
            // Opened again with no search waiting for it (its opener is gone): nothing to show.
            finish();
            return;
        }
        recipientSearch = new RecipientSearchScreen(this, presenter);
        recipientSearch.start(getWindow().getDecorView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NavigatorCommand.REQUEST_PHONE_FROM_CONTACTS && resultCode == RESULT_OK && data != null) {
            recipientSearch.setPhone(data.getData());
        }
    }

    @Override
    protected void onDestroy() {
        if (recipientSearch != null) recipientSearch.stop();
        super.onDestroy();
    }
}
