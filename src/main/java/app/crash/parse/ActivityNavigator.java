/*
 * Opens one of several payment or profile screens on the host of a CardGateway each time a value
 * arrives, with a fixed index choosing which one. The arriving value is passed to the launcher as
 * an Integer. Every branch slides the new screen in from the bottom, so the only difference
 * between indices is the activity class.
 */
package app.crash.parse;

import app.animation.SlideDirection;

import app.launcher.ActivityLauncher;

import app.navigation.CardGateway;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity;
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import java.util.function.Consumer;

/**
 * Implements the raw java.util.function.Consumer, so accept takes any Object and each branch does
 * its own cast to Integer.
 */
public final class ActivityNavigator implements Consumer {
    /**
     * Selects the screen. Values 0 to 6 each map to their own activity, and any other value, such
     * as the 7 that PaymentMapper passes, takes the default branch.
     */
    public final int index;
    public final CardGateway component;

    public ActivityNavigator(CardGateway component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final void accept(Object value) {
        // In every branch, a value that is not an Integer throws ClassCastException, and
        // component.host must be an ActivityLauncher.
        switch (index) {
            case 0:
                ((ActivityLauncher) component.host).launch(CustomIntegrationActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            case 1:
                ((ActivityLauncher) component.host).launch(FenvibexPaymentActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            case 2:
                ((ActivityLauncher) component.host).launch(PaymentWithCodeActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            case 3:
                ((ActivityLauncher) component.host).launch(Card3DSecureActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            case 4:
                ((ActivityLauncher) component.host).launch(ProfileDeletionActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            case 5:
                ((ActivityLauncher) component.host).launch(PaymentAccountDetailsActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            case 6:
                ((ActivityLauncher) component.host).launch(PixDetailsActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
            // Opens the same PaymentAccountDetailsActivity as index 5, so 5 and every index
            // outside 0 to 6 behave alike.
            default:
                ((ActivityLauncher) component.host).launch(PaymentAccountDetailsActivity.class, (Integer) value, SlideDirection.FROM_BOTTOM);
                return;
        }
    }

    /**
     * Only delegates to the interface default, which runs this consumer and then the given one.
     */
    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
