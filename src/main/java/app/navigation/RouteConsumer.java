/*
 * Opens an Android activity chosen by the id given at construction, passing the received Integer
 * as the second navigate argument together with a fixed Transition. The listener's navigator is
 * cast to Navigator and then to DriverNavigator for driver screens or to AppNavigator for the
 * other screens, so it must be usable as whichever type the id selects. Several activities appear
 * under two ids that differ only in transition, such as chat, card entry and background
 * restrictions. Any id outside 0 to 28 falls through to the list page.
 */
package app.navigation;

import appnavigation.AppNavigator;

import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import drivernavigation.DriverNavigator;

import java.util.function.Consumer;

import navigation.Navigator;

import transitions.Transition;

/** Opens the activity selected by id through the listener's navigator. */
public final class RouteConsumer implements Consumer {
    /**
     * Fixed per instance; in accept it selects both the activity and the animation.
     */
    public final int id;
    public final CaptchaListener listener;

    public RouteConsumer(CaptchaListener listener, int id) {
        this.id = id;
        this.listener = listener;
    }

    /**
     * The switch holds only a default branch, so every id delegates to Consumer's default andThen,
     * which runs this consumer and then the given one.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.id) {
            default:
                break;
        }
        return Consumer.super.andThen(consumer);
    }

    /**
     * obj must be a non-null Integer, because a null or another type fails in the cast or unboxing
     * before the navigator is called. The value is forwarded unchanged, e.g. accept(7) with id 10
     * calls navigate(ChatActivity.class, 7, RIGHT_TO_LEFT).
     */
    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverSelectChannelsActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 1:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(GetInTouchActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 2:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(TopUpActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 3:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverBackgroundRestrictionsActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 4:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(AddCreditCardActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 5:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverSubscriptionDetailsActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 6:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverPreorderOfferActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 7:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(TransactionDetailsActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 8:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverAssignedPreorderActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 9:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(UserInfoActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 10:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(ChatActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 11:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(DocumentsActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 12:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverWorkProfileActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 13:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverTimeInputActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 14:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(SelectTopUpMethodActivity.class, ((Integer) obj).intValue(), Transition.FADE);
                return;
            case 15:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(AddCreditCardActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 16:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(PixDetailsActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 17:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(WebBrowserActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 18:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(ChatActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 19:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(PaymentAccountDetailsActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 20:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(EmergencyActivity.class, ((Integer) obj).intValue(), Transition.FADE);
                return;
            case 21:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverPaymentActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 22:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverPaymentChangeActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 23:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverEnterAmountActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 24:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverRecentOrderActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 25:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverPaymentStatusActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 26:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(GetInTouchActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            case 27:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverBackgroundRestrictionsActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
                return;
            case 28:
                ((DriverNavigator) ((Navigator) this.listener.navigator)).navigate(DriverRecentJobsActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
            default:
                ((AppNavigator) ((Navigator) this.listener.navigator)).navigate(ListPageActivity.class, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
                return;
        }
    }
}
