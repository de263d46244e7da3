package app.accounts;

import android.app.Activity;

import app.navigation.ScreenStack;
import app.payment.AuthPermit;

import com.lanviren.taxi.driver.DriverApplication;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the details of a top-up account (PIX, MTN, Fawry, a new card) to the app's server (POST
 * wallet/accounts/&lt;id&gt; {"type", details...}) from the account page the top-up's steps opened;
 * once saved the page closes and the steps go on.
 */
public final class AccountSetup {
    private AccountSetup() {
    }

    public static Disposable send(Activity page, Object screen, AuthPermit account, String type, JSONObject details, Runnable failed) throws JSONException {
        details.put("type", type);
        return ((DriverApplication) page.getApplication()).component.getApiClient()
                .post("wallet/accounts/" + account.value, details.toString())
                .subscribe(reply -> page.runOnUiThread(() -> {
                    ScreenStack.finish(screen, Boolean.TRUE);
                    page.finish();
                }), error -> page.runOnUiThread(failed));
    }
}
