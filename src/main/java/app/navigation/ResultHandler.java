package app.navigation;

import appnavigation.AppNavigator;

import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import drivernavigation.DriverNavigator;

import java.util.function.Consumer;

import transitions.Transition;

/**
 * Opens the page of a side-menu screen for the request code it is given (as RouteConsumer does
 * for its ids): 3 feedback (get in touch), 6 the profile, 7 credit (the wallet), 11 the driver ladder;
 * 0 the Fawry account page of the top-up's onboarding (PaymentSourceMapper kind 4).
 */
public final class ResultHandler implements Consumer {
    public final CaptchaListener listener;
    public final int id;

    public ResultHandler(CaptchaListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void accept(Object requestCode) {
        int code = (Integer) requestCode;
        switch (id) {
            case 0:
                ((AppNavigator) listener.navigator).navigate(PaymentAccountDetailsActivity.class, code, Transition.FROM_BOTTOM);
                return;
            case 3:
                ((AppNavigator) listener.navigator).navigate(GetInTouchActivity.class, code, Transition.RIGHT_TO_LEFT);
                return;
            case 6:
                ((AppNavigator) listener.navigator).navigate(UserInfoActivity.class, code, Transition.RIGHT_TO_LEFT);
                return;
            case 7:
                ((DriverNavigator) listener.navigator).navigate(DriverCreditInfoActivity.class, code, Transition.FROM_BOTTOM);
                return;
            default:
                ((DriverNavigator) listener.navigator).navigate(DriverLadderActivity.class, code, Transition.RIGHT_TO_LEFT);
        }
    }
}
