/*
 * Gets a request code from the navigation stack, casts the listener's navigator to the type its id
 * needs, and starts that id's Activity sliding right to left. Ids 16 and 17 are checked first and
 * return; every other id opens the user info page.
 */
package app.navigation;

import appnavigation.AppNavigator;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import drivernavigation.DriverNavigator;

import java.util.function.Consumer;

import transitions.Transition;

/**
 * Opens the page of a use case's screen for its request code; 15: a contact's details, 16: the
 * driver's past orders, 17: the search for a transfer's recipient.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final CaptchaListener listener;
    /**
     * Selects the page; only 16 and 17 are told apart, so 15 or any unknown id opens user info.
     */
    public final int id;

    public ResultConsumer(CaptchaListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    /**
     * requestCode must be an Integer, or the cast throws ClassCastException before any navigation
     * happens.
     */
    @Override
    public void accept(Object requestCode) {
        // Id 16 needs the listener's navigator to be a DriverNavigator; the other ids need an
        // AppNavigator, or the cast throws ClassCastException.
        if (id == 16) {
            ((DriverNavigator) listener.navigator).navigate(DriverRecentJobsActivity.class, (Integer) requestCode, Transition.RIGHT_TO_LEFT);
            return;
        }
        if (id == 17) {
            ((AppNavigator) listener.navigator).navigate(DriverRecipientSearchActivity.class, (Integer) requestCode, Transition.RIGHT_TO_LEFT);
            return;
        }
        ((AppNavigator) listener.navigator).navigate(UserInfoActivity.class, (Integer) requestCode, Transition.RIGHT_TO_LEFT);
    }
}
